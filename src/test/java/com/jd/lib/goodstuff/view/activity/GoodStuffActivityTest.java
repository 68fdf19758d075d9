/*
 * Drives the good-stuff list screen against the file-backed server. It covers the first page,
 * paging on scroll, the fail layout and its retry, the toast when a later page fails, pull to
 * refresh, taps that open detail screens, and a reload when the user signs in between visits. The
 * helpers find views by child position rather than by id, so they depend on the fragment's layout
 * order.
 */
package com.jd.lib.goodstuff.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.jd.lib.goodstuff.model.entity.TopicEntity;
import com.jd.lib.goodstuff.support.ServerTest;
import com.weltetia.common.widget.custom.CustomListFooterView;
import com.weltetia.common.widget.custom.CustomNetFailLayout;
import com.weltetia.common.widget.custom.CustomPageLoaderRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodStuffActivityTest extends ServerTest {
    /**
     * Five list entries, one of them with an unknown model type, plus one header banner. The first
     * card's likeNum of 3 is what the like-count text check reads.
     */
    private static final String PAGE_ONE = "{'code':'0','headerData':[{'img':'http://localhost/b.jpg','jump':{'des':'inventoryDetail','params':'{}'}}],"
            + "'list':[{'modelType':'singleProductInform','id':'1','recommendTheme':'好物一','recommendReason':'理由','likeNum':3},"
            + "{'modelType':'topicInform','id':'2','mainTitle':'专题二','subTitle':'副标题','likeNum':7},"
            + "{'modelType':'unknownInform','id':'9'},"
            + "{'modelType':'singleProductInform','id':'3','recommendTheme':'好物三'},{'modelType':'topicInform','id':'4','mainTitle':'专题四'}]}";

    /**
     * Kept so that a test can pause, stop and resume the same activity instance.
     */
    private ActivityController<GoodStuffActivity> controller;

    private GoodStuffActivity start() {
        controller = Robolectric.buildActivity(GoodStuffActivity.class, new Intent()).setup();
        return controller.get();
    }

    private CustomPageLoaderRecyclerView list(GoodStuffActivity activity) {
        // The content container's first child is the fragment's frame. The list is child 0 of that
        // frame and the fail layout is child 2, so reordering that layout breaks both helpers.
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.goodstuff_fragment_content)).getChildAt(0);
        return (CustomPageLoaderRecyclerView) frame.getChildAt(0);
    }

    private CustomNetFailLayout netFail(GoodStuffActivity activity) {
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.goodstuff_fragment_content)).getChildAt(0);
        return (CustomNetFailLayout) frame.getChildAt(2);
    }

    private static int count(CustomPageLoaderRecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getRefreshableView().getAdapter();
        // Returns zero while no adapter is set yet, so waitFor can poll before the first page
        // arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static CustomListFooterView footer(CustomPageLoaderRecyclerView list) {
        RecyclerView view = list.getRefreshableView();
        // The footer is the last adapter item. Scrolling to it and then forcing an exact 480 by
        // 800 measure and layout makes the last attached child the footer row.
        view.scrollToPosition(count(list) - 1);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        // The footer row is a ViewGroup; its first child is the CustomListFooterView whose text
        // shows the load state.
        ViewGroup last = (ViewGroup) view.getChildAt(view.getChildCount() - 1);
        return (CustomListFooterView) last.getChildAt(0);
    }

    @Test
    public void loadsPageOneThenAppendsTheNextPagesAtTheEnd() throws Exception {
        respond("goodStuffList", PAGE_ONE);
        respond("goodStuffList@page=2", "{'code':'0','list':[{'modelType':'topicInform','id':'5','mainTitle':'专题五'}]}");
        respond("goodStuffList@page=3", "{'code':'0','list':[]}");
        GoodStuffActivity activity = start();
        CustomPageLoaderRecyclerView list = list(activity);
        // the banner row, four cards (the unknown kind is skipped), the footer
        waitFor("page one", () -> count(list) == 6);
        RecyclerView view = list.getRefreshableView();
        // Child 0 is the banner row. Its ll_head holds one view for each headerData entry, and
        // there is one.
        assertEquals(1, ((ViewGroup) view.getChildAt(0).findViewById(R.id.ll_head)).getChildCount());
        assertEquals("好物一", ((TextView) view.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals("3人说好", ((TextView) view.getChildAt(1).findViewById(R.id.like_num)).getText().toString());
        assertEquals("副标题", ((TextView) view.getChildAt(2).findViewById(R.id.desc)).getText().toString());

        // Scrolling far past the end asks for the next page. Page two adds one card, so the count
        // goes from 6 to 7.
        view.scrollBy(0, 100000);
        waitFor("page two", () -> count(list) == 7);
        // Request 0 was page one, so request 1 must carry page 2.
        assertEquals(2, server.getRequests("goodStuffList").get(1).params.getIntValue("page"));
        view.scrollBy(0, 100000);
        // Page three returns an empty list, so the count stays at 7 and only the footer text
        // changes.
        waitFor("page three", () -> requests("goodStuffList") == 3);
        waitFor("the end", () -> "没有更多好东西了".contentEquals(footer(list).getText()));
        assertEquals(7, count(list));
        // the page view went to analytics
        assertTrue(ShadowLog.getLogsForTag("JDMtaUtils").stream().anyMatch(l -> l.msg.startsWith("pv ") && l.msg.contains("GoodStuff")));
    }

    @Test
    public void aFailedFirstLoadShowsTheNetFailLayoutWhoseRetryLoadsPageOne() throws Exception {
        // No answer file is written, so the first request fails and the fail layout becomes
        // visible.
        GoodStuffActivity activity = start();
        CustomNetFailLayout netFail = netFail(activity);
        waitFor("the fail layout", () -> netFail.getVisibility() == View.VISIBLE);

        respond("goodStuffList", PAGE_ONE);
        // Child 1 of the fail layout is the retry control. The answer is written before the click
        // so that the retried request succeeds.
        netFail.getChildAt(1).performClick();
        waitFor("page one", () -> count(list(activity)) == 6);
        assertEquals(View.GONE, netFail.getVisibility());
        // Request 1 is the retry. It still asks for page 1, because no page had loaded.
        assertEquals(1, server.getRequests("goodStuffList").get(1).params.getIntValue("page"));
    }

    @Test
    public void aFailureWithCardsShownKeepsThemAndToasts() throws Exception {
        respond("goodStuffList", PAGE_ONE);
        // A non-zero code makes page two fail while page one's cards are on screen.
        respond("goodStuffList@page=2", "{'code':'1'}");
        GoodStuffActivity activity = start();
        CustomPageLoaderRecyclerView list = list(activity);
        waitFor("page one", () -> count(list) == 6);
        list.getRefreshableView().scrollBy(0, 100000);
        waitFor("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("加载不给力，请稍后尝试", ShadowToast.getTextOfLatestToast());
        // The six rows stay and the fail layout stays hidden; the toast is the only sign of the
        // failure.
        assertEquals(6, count(list));
        assertEquals(View.GONE, netFail(activity).getVisibility());
    }

    @Test
    public void pullToRefreshLoadsPageOneAgainAndClosesTheIndicator() throws Exception {
        respond("goodStuffList", PAGE_ONE);
        respond("goodStuffList@page=2", "{'code':'0','list':[{'modelType':'topicInform','id':'5','mainTitle':'专题五'}]}");
        GoodStuffActivity activity = start();
        CustomPageLoaderRecyclerView list = list(activity);
        waitFor("page one", () -> count(list) == 6);
        list.getRefreshableView().scrollBy(0, 100000);
        waitFor("page two", () -> count(list) == 7);
        // a failed refresh toasts and closes the indicator; page two, asked again, follows page one's cards
        remove("goodStuffList");
        // With the page-one file removed, this refresh request fails.
        list.dragPullRefresh();
        waitFor("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(list.isRefreshing());
        list.getRefreshableView().scrollBy(0, 100000);
        // The four requests are page one, page two, the failed refresh and page two asked again. A
        // count of 7 afterwards shows that the failed refresh left the list as it was.
        waitFor("page two again", () -> requests("goodStuffList") == 4 && footer(list).getText().length() == 0);
        assertEquals(7, count(list));

        respond("goodStuffList", "{'code':'0','list':[{'modelType':'topicInform','id':'8','mainTitle':'新专题'}]}");
        list.dragPullRefresh();
        // The indicator is on right after the drag, before the answer is handled, and it goes off
        // once the new page is shown.
        assertTrue(list.isRefreshing());
        // the header data is replaced: no banner row any more
        waitFor("the new page one", () -> count(list) == 2);
        assertFalse(list.isRefreshing());
    }

    @Test
    public void cardsAndBannersOpenTheirTargets() throws Exception {
        respond("goodStuffList", PAGE_ONE);
        GoodStuffActivity activity = start();
        RecyclerView view = list(activity).getRefreshableView();
        waitFor("page one", () -> count(list(activity)) == 6);

        // Children 1 and 2 are the first two cards, a single product and a topic. Each opens its
        // own detail screen and passes its entity as an extra.
        view.getChildAt(1).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", ((SingleProductEntity) product.getParcelableExtra("SingleProductEntity")).id);

        view.getChildAt(2).performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("专题二", ((TopicEntity) topic.getParcelableExtra("topicEntity")).mainTitle);

        ((ViewGroup) view.getChildAt(0).findViewById(R.id.ll_head)).getChildAt(0).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("InventoryDetailActivity"));
        // Each of the three taps (product, topic and banner) logs one click entry.
        assertEquals(3, ShadowLog.getLogsForTag("JDMtaUtils").stream().filter(l -> l.msg.startsWith("click")).count());

        // The title bar's back control finishes the activity.
        activity.findViewById(R.id.title_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackSignedInReloadsPageOne() throws Exception {
        respond("goodStuffList", PAGE_ONE);
        GoodStuffActivity activity = start();
        waitFor("page one", () -> count(list(activity)) == 6);
        // A stop and resume with no change in sign-in makes no new request.
        controller.pause().stop();
        controller.resume();
        assertEquals(1, requests("goodStuffList"));

        // Setting a pin before the next resume makes the screen load page one again, which is the
        // second request.
        System.setProperty("weltetia.userPin", "pin1");
        controller.pause().stop();
        controller.resume();
        waitFor("page one again", () -> requests("goodStuffList") == 2);
    }
}
