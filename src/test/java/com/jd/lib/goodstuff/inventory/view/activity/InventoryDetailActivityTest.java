/*
 * Runs InventoryDetailActivity against canned answers for the detail, follow and add-to-cart
 * calls, and checks the page it fills in, the clicks it routes and how it handles failures. loaded
 * waits until the scroll view is visible, which the tests treat as the sign that the detail answer
 * was applied. The id, testId and channel extras reach the request. The weltetia.userPin system
 * property is set before the follow and cart clicks so that those clicks send their requests.
 */
package com.jd.lib.goodstuff.inventory.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.support.ServerTest;
import com.weltetia.common.widget.custom.FaXianFollowBtn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InventoryDetailActivityTest extends ServerTest {
    /**
     * Three SKUs (the first with a privilege), two recommendations, giftShare 1 and hasfollowed 0
     * drive the cases checked below.
     */
    private static final String DETAIL = "{'code':'0','data':{'id':'8001','imghost':'http://localhost/','mainTitle':'露营清单','authorId':'a7','authorName':'清单君',"
            + "'authorInventoryNum':'23','followNumStr':'1.2万','desc':'描述','hasfollowed':0,'shareUrl':'http://localhost/s','enjoyNum':5,'giftShare':1,"
            + "'skus':[{'sku':'1','title':'帐篷','price':'399.00','privilege':'满减'},{'sku':'2','title':'椅子','price':'89.00'},{'sku':'3','title':'灯','price':'59.00'}],"
            + "'recommend':[{'id':'8002','mainTitle':'海边清单','summaryList':[]},{'id':'8003','mainTitle':'厨房清单','summaryList':[]}]}}";

    private static InventoryDetailActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InventoryDetailActivity.class)
                .putExtra("id", "8001").putExtra("testId", "t1").putExtra("channel", "c2");
        return Robolectric.buildActivity(InventoryDetailActivity.class, intent).setup().get();
    }

    private static InventoryDetailActivity loaded() {
        InventoryDetailActivity activity = start();
        // Polls because the answer is applied after setup returns.
        waitFor("the detail", () -> activity.findViewById(R.id.scollView).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheInventoryWithSkusTwoToARowAndItsRecommendations() throws Exception {
        respond("jdDiscoveryInventoryDetail", DETAIL);
        InventoryDetailActivity activity = loaded();
        // Request 0 is the detail call, and it carries the channel extra c2.
        assertEquals("c2", server.getRequests().get(0).params.getString("channel"));
        assertEquals("露营清单", text(activity, R.id.inventory_detail_title));
        assertEquals("清单君", text(activity, R.id.inventory_detail_author_name));
        assertEquals("描述", text(activity, R.id.inventory_detail_des));
        // Worked example: followNumStr 1.2万 and authorInventoryNum 23 join into one line, each
        // with its unit.
        assertEquals("1.2万粉丝 23清单", text(activity, R.id.inventory_detail_author_chengjiu_big));
        // enjoyNum 5 is shown after the like word and a space.
        assertEquals("赞 5", text(activity, R.id.inventory_enjoy));

        // three SKUs: two rows, the second slot of the last one left as the layout has it
        ViewGroup skus = activity.findViewById(R.id.inventory_detail_skus);
        // SKUs are laid out two to a row, so three SKUs make ceil(3/2) = 2 rows.
        assertEquals(2, skus.getChildCount());
        // The price gets a yuan-sign prefix, so 399.00 becomes ¥399.00.
        assertEquals("¥399.00", ((TextView) skus.getChildAt(0).findViewById(R.id.inventory_detail_sku_price1)).getText().toString());
        // The second slot of row 0 holds the second SKU, 椅子.
        assertEquals("椅子", ((TextView) skus.getChildAt(0).findViewById(R.id.inventory_detail_sku_des2)).getText().toString());
        assertEquals(View.VISIBLE, skus.getChildAt(0).findViewById(R.id.ll_skus_row2).getVisibility());
        // The lone third SKU leaves row 1's second slot invisible, which keeps its space in the
        // row.
        assertEquals(View.INVISIBLE, skus.getChildAt(1).findViewById(R.id.ll_skus_row2).getVisibility());
        // two recommendations and a divider between them
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.inventory_detail_more_list)).getChildCount());

        // a SKU opens its item page; a recommendation its own detail; the cart entry the cart
        skus.getChildAt(0).findViewById(R.id.ll_skus_row1).performClick();
        ((ViewGroup) activity.findViewById(R.id.inventory_detail_more_list)).getChildAt(0).performClick();
        // The SKU click goes through JumpUtil instead of starting an activity, so the next started
        // activity is the recommendation's detail for 8002.
        assertEquals("8002", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        activity.findViewById(R.id.inventory_cart_click).performClick();
        // JumpUtil logs are in call order: the SKU's item page first, then the cart.
        assertTrue(ShadowLog.getLogsForTag("JumpUtil").get(0).msg.contains("goItemDetail"));
        assertTrue(ShadowLog.getLogsForTag("JumpUtil").get(1).msg.contains("goCart"));

        // giftShare: the lottery share
        activity.findViewById(R.id.layout_inventory_share).performClick();
        // With giftShare 1, the share click goes through ShareUtil, which logs exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("ShareUtil").size());
    }

    @Test
    public void theFollowButtonsStayInStepAndTheCartCountFollows() throws Exception {
        respond("jdDiscoveryInventoryDetail", DETAIL);
        respond("followAuthor", "{'code':'0'}");
        respond("addToCart", "{'code':'0','cartNum':3}");
        // The user pin is set before loading so that the follow and cart clicks send requests.
        System.setProperty("weltetia.userPin", "pin1");
        InventoryDetailActivity activity = loaded();
        FaXianFollowBtn small = activity.findViewById(R.id.inventory_detail_follow);
        FaXianFollowBtn big = activity.findViewById(R.id.inventory_detail_follow_big);
        // A follow through the big button must also update the small one; both show child 1 once
        // the answer arrives.
        big.performClick();
        waitFor("the follow", () -> small.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, big.getChildAt(1).getVisibility());
        // The follow request carries the detail's authorId, a7.
        assertEquals("a7", server.getRequests("followAuthor").get(0).params.getString("authorId"));

        ((ViewGroup) activity.findViewById(R.id.inventory_detail_skus)).getChildAt(0).findViewById(R.id.inventory_detail_cart2).performClick();
        // The cart badge appears only after the add-to-cart answer and shows its cartNum, 3.
        waitFor("the cart count", () -> activity.findViewById(R.id.inventory_cart_count).getVisibility() == View.VISIBLE);
        assertEquals("3", text(activity, R.id.inventory_cart_count));
        // cart2 in row 0 belongs to the second SKU, so sku 2 is sent.
        assertEquals("2", server.getRequests("addToCart").get(0).params.getString("sku"));
    }

    @Test
    public void theListenersFailuresShowTheRetryAndOfflineLeaves() throws Exception {
        // code 0 with subCode 1 is the offline answer.
        respond("jdDiscoveryInventoryDetail", "{'code':'0','subCode':1}");
        InventoryDetailActivity offline = start();
        waitFor("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该清单已下线，换一个看看", ShadowToast.getTextOfLatestToast());
        // The offline answer shows a toast and finishes the activity instead of filling in the
        // page.
        assertTrue(offline.isFinishing());

        // A failing code, here 3, keeps the activity open and shows the fail layout.
        respond("jdDiscoveryInventoryDetail", "{'code':'3'}");
        InventoryDetailActivity failed = start();
        View fail = failed.findViewById(R.id.inventory_detail_fail);
        waitFor("the fail layout", () -> fail.getVisibility() == View.VISIBLE);
        // The answer is replaced before the retry so that the next request succeeds.
        respond("jdDiscoveryInventoryDetail", DETAIL);
        ((ViewGroup) fail).getChildAt(1).performClick();
        // The retry is the fail layout's child 1, and it reloads into the normal page.
        waitFor("the detail", () -> failed.findViewById(R.id.scollView).getVisibility() == View.VISIBLE);
    }
}
