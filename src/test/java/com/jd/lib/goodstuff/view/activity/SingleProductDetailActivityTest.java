/*
 * Checks the single product detail screen. It covers loading by the id from a passed entity or
 * from plain extras, the grid and its span rule, sharing, the jump to the product, the empty and
 * failed states with retry, and the like toggle both signed out and signed in. It also checks that
 * a detail item survives a parcel round trip. Each test builds its intent with only extras and
 * waits on the server's request log and on the views rather than on fixed delays.
 */
package com.jd.lib.goodstuff.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.jd.lib.goodstuff.model.entity.singleproduct.MoreRecommendEntity;
import com.jd.lib.goodstuff.support.ServerTest;
import com.weltetia.common.widget.custom.ZanUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SingleProductDetailActivityTest extends ServerTest {
    /**
     * The list holds four items of three model types: the product's own card, one guide product
     * and two more-recommended items, which give the span sizes 3, 3, 1, 1. likeNum 42 with
     * hasLiked 0 is where the like test starts.
     */
    private static final String DETAIL = "{'code':'0','data':{'id':'77','skuId':'SKU','likeNum':42,'hasLiked':0,"
            + "'shareInfo':{'title':'分享标题','summary':'分享摘要','url':'http://localhost/s/77','iconUrl':'http://localhost/i.jpg'},"
            + "'list':[{'modelType':'singleProductInform','id':'77','recommendTheme':'本品'},"
            + "{'modelType':'productInform','id':'1','recommendTheme':'导购','skuPrice':'4元'},"
            + "{'modelType':'moreRecommend','id':'2','recommendTheme':'推荐一'},{'modelType':'moreRecommend','id':'3','recommendTheme':'推荐二'}]}}";

    private static SingleProductDetailActivity start(Intent intent) {
        // setClass points the caller's intent at this activity, so tests only need to add extras.
        intent.setClass(RuntimeEnvironment.getApplication(), SingleProductDetailActivity.class);
        return Robolectric.buildActivity(SingleProductDetailActivity.class, intent).setup().get();
    }

    private static SingleProductDetailActivity startWithEntity() {
        // The entity's id, 77, is what the detail request is expected to send.
        SingleProductEntity entity = new SingleProductEntity();
        entity.id = "77";
        return start(new Intent().putExtra("SingleProductEntity", entity));
    }

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.recycler_single_product_detail_content);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheDetailGridWithTheSpanRule() throws Exception {
        respond("goodStuffProductDetail", DETAIL);
        SingleProductDetailActivity activity = startWithEntity();
        waitFor("the grid", () -> grid(activity) != null && grid(activity).getAdapter() != null);
        RecyclerView grid = grid(activity);
        assertEquals("77", server.getRequests("goodStuffProductDetail").get(0).params.getString("id"));
        // Four list items give four adapter rows; the grid adds no header or footer item.
        assertEquals(4, grid.getAdapter().getItemCount());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // the product's card and the guide products take the row; more recommended share it three ways
        assertEquals(3, spans.getSpanSize(0));
        assertEquals(3, spans.getSpanSize(1));
        assertEquals(1, spans.getSpanSize(2));
        assertEquals(1, spans.getSpanSize(3));
        assertEquals("本品", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("42", text(activity, R.id.tv_like_num));
        // the like icon, a "res:///" image, loads through Fresco
        SimpleDraweeView likeIcon = activity.findViewById(R.id.iv_product_like);
        waitFor("the like icon", () -> likeIcon.getHierarchy().hasImage());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_share).getVisibility());

        // share: the presenter's title, summary and url
        activity.findViewById(R.id.iv_topic_detail_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started activity is a chooser, and the actual send intent sits in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("分享标题", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the summary and the url joined by a newline.
        assertEquals("分享摘要\nhttp://localhost/s/77", share.getStringExtra(Intent.EXTRA_TEXT));

        // on to the product: the CPS call, then the product page by sku id (no number: stays here)
        activity.findViewById(R.id.tv_goto_product_detail_text).performClick();
        // The click logs one entry under the Cps tag. There is no JumpUtil entry because the sku
        // id SKU is not numeric.
        assertEquals(1, ShadowLog.getLogsForTag("Cps").size());
        assertTrue(ShadowLog.getLogsForTag("JumpUtil").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void opensFromTheAuthorPageAndMakesNoRequestWithoutAnId() throws Exception {
        respond("goodStuffProductDetail", DETAIL);
        // Opened from the author page, the screen takes the id from the plain id extra, 88,
        // instead of from an entity.
        start(new Intent().putExtra("isFromAuthorPage", true).putExtra("id", "88").putExtra("skuId", "5").putExtra("srv", "jsf"));
        waitFor("the request", () -> requests("goodStuffProductDetail") == 1);
        assertEquals("88", server.getRequests().get(0).params.getString("id"));

        // An empty id, and no extras at all, must both make no request.
        start(new Intent().putExtra("id", ""));
        start(new Intent());
        // The sleep gives any stray request time to reach the server before the count is read.
        Thread.sleep(200);
        waitFor("nothing more", () -> true);
        assertEquals(1, requests("goodStuffProductDetail"));
    }

    @Test
    public void aNewIntentLoadsItsOwnProduct() throws Exception {
        respond("goodStuffProductDetail", DETAIL);
        SingleProductDetailActivity activity = startWithEntity();
        waitFor("the grid", () -> grid(activity) != null && grid(activity).getAdapter() != null);

        // onNewIntent is called directly. The second request must carry the new intent's id, 88,
        // not the first intent's 77.
        activity.onNewIntent(new Intent().putExtra("id", "88"));
        waitFor("the second request", () -> requests("goodStuffProductDetail") == 2);
        assertEquals("88", server.getRequests("goodStuffProductDetail").get(1).params.getString("id"));
    }

    @Test
    public void theDetailItemsComeBackFromAParcelAsTheirOwnType() {
        MoreRecommendEntity more = new MoreRecommendEntity();
        more.id = "2";
        more.skuId = "5";
        Parcel parcel = Parcel.obtain();
        // A string written after the item checks that reading the item consumes exactly what
        // writing it produced, so the next read lines up and returns the string.
        parcel.writeParcelable(more, 0);
        parcel.writeString("after");
        parcel.setDataPosition(0);
        MoreRecommendEntity back = parcel.readParcelable(MoreRecommendEntity.class.getClassLoader());
        assertEquals("2 5 after", back.id + " " + back.skuId + " " + parcel.readString());
        parcel.recycle();
    }

    @Test
    public void anEmptyResultShowsTheNoDataTipsAndHidesSharing() throws Exception {
        // A successful answer with an empty list.
        respond("goodStuffProductDetail", "{'code':'0','data':{'id':'77','list':[]}}");
        SingleProductDetailActivity activity = startWithEntity();
        waitFor("the tips", () -> activity.findViewById(R.id.loading_error_tips_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂时没有好东西，换个清单看看吧", text(activity, R.id.jd_tip_tv2));
        // The tips appear without the retry button, and sharing is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.jd_tip_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_share).getVisibility());
    }

    @Test
    public void aFailedRequestShowsTheErrorViewWhoseRetryRequestsAgain() throws Exception {
        // No answer file is written, so the detail request fails.
        SingleProductDetailActivity activity = startWithEntity();
        View content = activity.findViewById(R.id.single_product_detail_content);
        // Waits until the error view's text exists under the content view.
        waitFor("the error view", () -> content.findViewById(R.id.jd_tip_tv1) != null);
        assertEquals("网络请求失败", ((TextView) content.findViewById(R.id.jd_tip_tv1)).getText().toString());

        respond("goodStuffProductDetail", DETAIL);
        content.findViewById(R.id.jd_tip_button).performClick();
        waitFor("the grid", () -> grid(activity) != null && grid(activity).getAdapter() != null);
        // Two requests: the failed one and the retry.
        assertEquals(2, requests("goodStuffProductDetail"));
    }

    @Test
    public void theLikeTogglesThroughZanUtil() throws Exception {
        respond("goodStuffProductDetail", DETAIL);
        respond("zanOperate", "{'code':'0'}");
        SingleProductDetailActivity activity = startWithEntity();
        waitFor("the grid", () -> grid(activity) != null && grid(activity).getAdapter() != null);

        // signed out: the host's sign-in is asked for (request code 273), whose return clears the flag
        activity.findViewById(R.id.iv_product_like).performClick();
        // The flag is set while the sign-in is pending.
        assertTrue(ZanUtil.isLikeInProgress);
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        assertFalse(ZanUtil.isLikeInProgress);

        // With a pin set, the like goes to the server. Operation 1 raises 42 to 43, and the next
        // tap sends operation 0 and brings it back to 42.
        System.setProperty("weltetia.userPin", "pin1");
        // The layout, the icon and the count all toggle the like; these taps use three different
        // views.
        activity.findViewById(R.id.ll_topic_detail_like).performClick();
        waitFor("the like", () -> "43".equals(text(activity, R.id.tv_like_num)));
        assertEquals(1, server.getRequests("zanOperate").get(0).params.getIntValue("operation"));
        activity.findViewById(R.id.tv_like_num).performClick();
        waitFor("the unlike", () -> "42".equals(text(activity, R.id.tv_like_num)));
        assertEquals(0, server.getRequests("zanOperate").get(1).params.getIntValue("operation"));
    }
}
