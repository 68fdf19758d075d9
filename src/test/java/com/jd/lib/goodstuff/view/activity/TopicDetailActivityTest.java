/*
 * Tests the topic detail screen, which shows one vertical pager page per product with a row of
 * dots marking the current page, and passes every product on to a grid screen. It covers the like
 * and the product jump on a page, the empty, failed and no-extras loads, and a new intent that
 * replaces the pages and rebuilds the dots. The topic id comes either from a TopicEntity extra or
 * from a plain id extra.
 */
package com.jd.lib.goodstuff.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.entity.TopicEntity;
import com.jd.lib.goodstuff.model.entity.singleproduct.TopicDetailEntity;
import com.jd.lib.goodstuff.support.ServerTest;
import com.weltetia.common.widget.VerticalViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest extends ServerTest {
    /**
     * Three products. The first has every field a page shows, the second starts liked, and the
     * third has no sku id. The first item's likeNum 3 with hasLiked 0 becomes 4 after a like.
     */
    private static final String TOPIC = "{'code':'0','data':{'title':'专题','subjectTitle':'专题好物','shareInfo':{'title':'分享','summary':'摘要','url':'http://localhost/t'},"
            + "'list':[{'id':'1','skuId':'241156','recommendTheme':'第一件','authorName':'好物君','recommendReason':'理由一','likeNum':3,'hasLiked':0,'skuPrice':'4元'},"
            + "{'id':'2','skuId':'241157','recommendTheme':'第二件','likeNum':8,'hasLiked':1},{'id':'3','recommendTheme':'第三件'}]}}";

    private static TopicDetailActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), TopicDetailActivity.class);
        return Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
    }

    private static TopicDetailActivity startWithTopic() {
        TopicEntity topic = new TopicEntity();
        // This id, 332, is the request's id parameter.
        topic.id = "332";
        return start(new Intent().putExtra("topicEntity", topic));
    }

    private static VerticalViewPager pager(TopicDetailActivity activity) {
        return activity.findViewById(R.id.vp_vertical);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAPagePerProductWithADotThatFollowsThePage() throws Exception {
        respond("goodStuffTopicDetail", TOPIC);
        TopicDetailActivity activity = startWithTopic();
        waitFor("the pages", () -> pager(activity) != null && pager(activity).getAdapter() != null);
        VerticalViewPager pager = pager(activity);
        assertEquals("332", server.getRequests().get(0).params.getString("id"));
        assertEquals(3, pager.getAdapter().getCount());
        // Child 0 of the pager is the first product's page.
        View page = pager.getChildAt(0);
        assertEquals("专题", text(page, R.id.tv_topic_title));
        assertEquals("第一件", text(page, R.id.tv_topic_detail_title));
        assertEquals("好物君", text(page, R.id.tv_author_name));
        assertEquals("理由一", text(page, R.id.tv_recommend_reason));
        assertEquals("4元", text(page, R.id.tv_sku_price));
        assertEquals("3人说好", text(page, R.id.tv_like_num));

        ViewGroup dots = activity.findViewById(R.id.ll_topic_detail_dots);
        assertEquals(3, dots.getChildCount());
        // Dots are compared by the drawable resource they were created from; the first dot starts
        // selected.
        assertEquals(R.mipmap.topic_detail_dot_selected, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        // Moving to page 2 moves the selected drawable from dot 0 to dot 2.
        pager.setCurrentItem(2);
        assertEquals(R.mipmap.topic_detail_dot_normal, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.topic_detail_dot_selected, shadowOf(((ImageView) dots.getChildAt(2)).getDrawable()).getCreatedFromResId());

        // the product grid gets every page and the subject title
        activity.findViewById(R.id.ll_topic_detail_enter_product_detail).performClick();
        Intent grid = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailProductAggregateActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("专题好物", grid.getStringExtra("subjectTitle"));
        ArrayList<TopicDetailEntity> products = grid.getParcelableArrayListExtra("topicDetailEntities");
        // All three pages go to the grid, not just the current one.
        assertEquals(3, products.size());

        activity.findViewById(R.id.ll_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the summary and the url joined by a newline.
        assertEquals("摘要\nhttp://localhost/t", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aPageTogglesItsLikeAndOpensItsProduct() throws Exception {
        respond("goodStuffTopicDetail", TOPIC);
        respond("zanOperate", "{'code':'0'}");
        // The user is signed in from the start, so the like goes straight to the server.
        System.setProperty("weltetia.userPin", "pin1");
        TopicDetailActivity activity = startWithTopic();
        waitFor("the pages", () -> pager(activity) != null && pager(activity).getAdapter() != null);
        View page = pager(activity).getChildAt(0);
        // this item has no author jump
        page.findViewById(R.id.iv_author_pic).performClick();
        // No JumpUtil entry means the author tap did nothing.
        assertTrue(ShadowLog.getLogsForTag("JumpUtil").isEmpty());
        page.findViewById(R.id.ll_product_like).performClick();
        // The count goes from 3 to 4, and the request carries the first item's id, 1.
        waitFor("the like", () -> "4人说好".equals(text(page, R.id.tv_like_num)));
        assertEquals("1", server.getRequests("zanOperate").get(0).params.getString("id"));

        page.findViewById(R.id.ll_goto_product_detail).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("Cps").size());
        // The jump uses the first item's sku id.
        assertTrue(ShadowLog.getLogsForTag("JumpUtil").get(0).msg.contains("skuId=241156"));
    }

    @Test
    public void anEmptyTopicShowsTheTipsAndAFailureTheRetry() throws Exception {
        respond("goodStuffTopicDetail", "{'code':'0','data':{'list':[]}}");
        // A plain id extra, 5, answered with an empty list: the tips show and sharing is hidden.
        TopicDetailActivity empty = start(new Intent().putExtra("id", "5"));
        waitFor("the tips", () -> empty.findViewById(R.id.loading_error_tips_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.ll_share).getVisibility());
        assertEquals("5", server.getRequests().get(0).params.getString("id"));

        // With the file removed, the next screen's request fails and shows the error view.
        remove("goodStuffTopicDetail");
        TopicDetailActivity failed = startWithTopic();
        View content = failed.findViewById(R.id.topic_detail_content);
        waitFor("the error view", () -> content.findViewById(R.id.jd_tip_button) != null);
        respond("goodStuffTopicDetail", TOPIC);
        content.findViewById(R.id.jd_tip_button).performClick();
        waitFor("the pages", () -> pager(failed) != null && pager(failed).getAdapter() != null);

        // no extras: nothing to ask for
        start(new Intent());
        // Three requests: the empty topic, the failed load and its retry. The start with no extras
        // adds none.
        assertEquals(3, requests("goodStuffTopicDetail"));
    }

    @Test
    public void aNewIntentShowsTheNewTopicWithItsOwnDots() throws Exception {
        respond("goodStuffTopicDetail", TOPIC);
        // The @id=9 file answers only requests whose id is 9, so the new intent gets a one-page
        // topic while id 332 still gets the three-page one.
        respond("goodStuffTopicDetail@id=9", "{'code':'0','data':{'title':'新专题','list':[{'id':'7','recommendTheme':'唯一'}]}}");
        TopicDetailActivity activity = startWithTopic();
        waitFor("the pages", () -> pager(activity) != null && pager(activity).getAdapter() != null);
        // Page 2 is current before the new intent, so the check below shows that the dots restart
        // at the first page.
        pager(activity).setCurrentItem(2);

        activity.onNewIntent(new Intent().putExtra("id", "9"));
        waitFor("the new topic", () -> pager(activity).getAdapter().getCount() == 1);
        ViewGroup dots = activity.findViewById(R.id.ll_topic_detail_dots);
        assertEquals(1, dots.getChildCount());
        // The single new dot is the selected one.
        assertEquals(R.mipmap.topic_detail_dot_selected, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }
}
