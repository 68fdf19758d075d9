/*
 * Runs InventoryActivity against canned server answers and checks the list it builds, the clicks
 * it routes, its paging, its pull refresh with a last-read marker, and its failure layout. Each
 * test registers answers with respond before start, because the activity asks for page one during
 * setup. waitFor then polls until the adapter count or a view state shows that the answer was
 * applied. The helpers walk a fixed view tree under inventory_fragment_content, so reordering that
 * layout breaks them. Indexes into server.getRequests count every call in order, page one first.
 */
package com.jd.lib.goodstuff.inventory.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.support.ServerTest;
import com.weltetia.common.listui.IDragPullRefresh;
import com.weltetia.common.widget.custom.CustomNetFailLayout;
import com.weltetia.common.widget.custom.CustomPageLoaderRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InventoryActivityTest extends ServerTest {
    /**
     * Page one carries three banner images, a summary-style inventory, a photo-style one with its
     * own jump, and two plain ones. It also carries the sysTime and offSet that later requests
     * send back.
     */
    static final String PAGE_ONE = "{'code':'0','sysTime':100,'offSet':'o1','testId':'t1','searchJump':{'des':'search'},"
            + "'headPic':{'content':[{'img':'h1','jump':{'des':'m','params':'{}'}},{'img':'h2'},{'img':'h3'}]},"
            + "'content':[{'id':'8001','mainTitle':'清单一','subTitle':'副标题','summaryList':['s1'],'tagsList':[{'type':2,'imgUrl':'t'}],"
            + "'authorName':'清单君','goodsNum':'12','pageView':'12345','subPosition':1},"
            + "{'id':'8002','title':'图集','skuImgs':['k1'],'picNumStr':'8图','pageViewStr':'3万浏览','skuNumStr':'5件商品',"
            + "'jump':{'des':'inventoryDetail','params':'{\\'id\\':\\'8002\\'}'},'subPosition':16},"
            + "{'id':'8005','mainTitle':'清单五','summaryList':[]},{'id':'8006','mainTitle':'清单六','summaryList':[]}]}";

    /**
     * The testId and channel extras feed the exposure logs checked in the first test.
     */
    private InventoryActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InventoryActivity.class).putExtra("testId", "t1").putExtra("channel", "c2");
        return Robolectric.buildActivity(InventoryActivity.class, intent).setup().get();
    }

    private static ViewGroup frame(InventoryActivity activity) {
        // The fragment's root view: its first child holds the list, and its third child is the
        // net-fail layout.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.inventory_fragment_content)).getChildAt(0);
    }

    private static CustomPageLoaderRecyclerView list(InventoryActivity activity) {
        // The paging list is the second child of the frame's first child.
        return (CustomPageLoaderRecyclerView) ((ViewGroup) frame(activity).getChildAt(0)).getChildAt(1);
    }

    private static int count(InventoryActivity activity) {
        RecyclerView.Adapter<?> adapter = list(activity).getRefreshableView().getAdapter();
        // Returns zero until an adapter is set, so waitFor can poll before the first answer
        // arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBannersAndBothItemKindsThenAppendsPageTwo() throws Exception {
        respond("jdDiscoveryInventoryList", PAGE_ONE);
        InventoryActivity activity = start();
        // the banners, four inventories, the footer
        waitFor("page one", () -> count(activity) == 6);
        RecyclerView view = list(activity).getRefreshableView();
        // Row 0 is the banner header; rows 1 and 2 are the two item kinds from page one.
        assertTrue(view.getChildAt(0).findViewById(R.id.inventory_head1) != null);
        View summary = view.getChildAt(1);
        assertEquals("清单一", text(summary, R.id.tv_inventory_item_title));
        assertEquals("副标题", text(summary, R.id.tv_inventory_item_summary));
        // Worked example: goodsNum '12' shows as 12件好物, and pageView '12345' is shortened to
        // 1.2万浏览.
        assertEquals("12件好物", text(summary, R.id.tv_inventory_item_author_des));
        assertEquals("1.2万浏览", text(summary, R.id.tv_inventory_item_pageview));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.iv_inventory_item_tag).getVisibility());
        View photo = view.getChildAt(2);
        // The photo kind shows its preformatted strings as given, with skuNumStr in the pageview
        // slot and the summary hidden.
        assertEquals("8图", text(photo, R.id.photo_num));
        assertEquals("3万浏览", text(photo, R.id.tv_inventory_item_author_des));
        assertEquals("5件商品", text(photo, R.id.tv_inventory_item_pageview));
        assertEquals(View.GONE, photo.findViewById(R.id.tv_inventory_item_summary).getVisibility());
        // The exposure logs pair the first inventory's id with the testId, and the testId with the
        // channel.
        assertTrue(ShadowLog.getLogsForTag("JDMtaUtils").stream().anyMatch(l -> l.msg.contains("8001$t1$")));
        assertTrue(ShadowLog.getLogsForTag("JDMtaUtils").stream().anyMatch(l -> l.msg.contains("t1_c2_0")));

        // the search button follows the page's search jump
        activity.findViewById(R.id.search).performClick();
        assertTrue(ShadowLog.getLogsForTag("JumpUtil").get(0).msg.contains("search"));

        // page two fails first; the next scroll to the end asks for it again
        respond("jdDiscoveryInventoryList@page=2", "{'code':'1'}");
        view.scrollBy(0, 100000);
        // After scrolling to the end, the footer is the last attached child.
        TextView footer = (TextView) view.getChildAt(view.getChildCount() - 1);
        waitFor("the failed page two", () -> "加载失败".contentEquals(footer.getText()));
        respond("jdDiscoveryInventoryList@page=2", "{'code':'0','offSet':'o2','content':[{'id':'8003','mainTitle':'第二页','desc':'描述'},{'id':'8004','mainTitle':'第二页二'}]}");
        // Moving up off the end first means the next large scroll reaches the end again, and that
        // arrival asks for page two once more.
        view.scrollBy(0, -100);
        view.scrollBy(0, 100000);
        waitFor("page two", () -> count(activity) == 8);
        // Request 0 is page one, 1 is the failed page two, and 2 is the retry, which must carry
        // page one's offSet o1 and page 2.
        assertEquals("o1", server.getRequests().get(2).params.getString("offSet"));
        assertEquals(2, server.getRequests().get(2).params.getIntValue("page"));
    }

    @Test
    public void itemsOpenTheirTargetsAndTheLastReadMarkerReloads() throws Exception {
        respond("jdDiscoveryInventoryList", PAGE_ONE);
        InventoryActivity activity = start();
        waitFor("page one", () -> count(activity) == 6);
        RecyclerView view = list(activity).getRefreshableView();

        // Row 1 is 8001; its detail intent carries that id and the activity's testId.
        view.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("InventoryDetailActivity"));
        assertEquals("8001", detail.getStringExtra("id"));
        assertEquals("t1", detail.getStringExtra("testId"));
        view.getChildAt(2).performClick();
        // Row 2 has its own jump to inventoryDetail with id 8002, and it opens the same detail
        // page.
        assertEquals("8002", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));

        // a pull brings newer inventories above the marker
        respond("jdDiscoveryInventoryList", "{'code':'0','content':[{'id':'9001','mainTitle':'新清单'},{'id':'8001','mainTitle':'清单一'}]}");
        ((IDragPullRefresh) activity.getSupportFragmentManager().findFragmentById(R.id.inventory_fragment_content)).dragPullRefresh();
        // the two new ones, the marker, the three read ones not among them, the footer
        waitFor("the refresh", () -> count(activity) == 7);
        // Request 1 is the refresh: it asks upward, starting from page one's sysTime of 100.
        assertEquals("up", server.getRequests().get(1).params.getString("loadDirection"));
        assertEquals(100, server.getRequests().get(1).params.getIntValue("upwardTime"));
        view.scrollToPosition(0);
        // scrollToPosition only requests a layout, so measuring and laying out by hand attaches
        // the top rows before they are read.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
        // Children 0 and 1 are the refreshed 9001 and 8001, so the marker is at index 2.
        View marker = view.getChildAt(2);
        assertEquals("刚刚看到这里 点击刷新", text(marker, R.id.desc));
        marker.performClick();
        // Clicking the marker sends a third list request.
        waitFor("page one again", () -> requests("jdDiscoveryInventoryList") == 3);
    }

    @Test
    public void aFailedFirstPageShowsTheNetFailLayoutWhoseRetryLoadsPageOne() throws Exception {
        respond("jdDiscoveryInventoryList", "{'code':'1'}");
        InventoryActivity activity = start();
        // The net-fail layout is the frame's third child.
        CustomNetFailLayout netFail = (CustomNetFailLayout) frame(activity).getChildAt(2);
        waitFor("the fail layout", () -> netFail.getVisibility() == View.VISIBLE);
        respond("jdDiscoveryInventoryList", PAGE_ONE);
        // Child 1 of the net-fail layout is its retry control.
        netFail.getChildAt(1).performClick();
        waitFor("page one", () -> count(activity) == 6);
        // Once page one arrives, the fail layout is hidden again.
        assertEquals(View.GONE, netFail.getVisibility());
    }
}
