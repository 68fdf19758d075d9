/*
 * Robolectric tests for the all-comments page, driven by canned server answers set with respond
 * and awaited with waitFor. They cover the hot and all sections with their count heads, paging by
 * offset, and likes and deletes that keep both copies of a comment in step. They also cover
 * comments added or counts synced through CommentObservableManager, the extras that build the
 * request entity, and opening the comment input. Reporting is checked through logs under the
 * JDMtaUtils tag.
 */
package com.jd.lib.comment.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.support.ServerTest;
import com.weltetia.common.widget.custom.comment.CommentEntity;
import com.weltetia.common.widget.custom.comment.CommentNetEntity;
import com.weltetia.common.widget.custom.comment.CommentObservableManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AllCommentActivityTest extends ServerTest {
    /**
     * In page one, hotCount 1 and commentCount 12 feed the two section heads. c1 is both the hot
     * comment and the second row of the all section, so a change to it must reach two rows. Offset
     * o1 with hasMore true makes a next page due.
     */
    private static final String COMMENTS = "{'code':'0','hotCount':1,'commentCount':12,'offset':'o1','hasMore':true,"
            + "'hotComments':[{'id':'c1','firstLevelCommentId':'c1','nickName':'达人','content':'热评','zanCount':32}],"
            + "'comments':[{'id':'c2','firstLevelCommentId':'c2','nickName':'小明','content':'同感','isCommentAuthor':true},"
            + "{'id':'c1','firstLevelCommentId':'c1','nickName':'达人','content':'热评','zanCount':32}]}";
    /**
     * Kept so a test can take the activity through pause, stop and destroy.
     */
    private ActivityController<AllCommentActivity> controller;

    private AllCommentActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), AllCommentActivity.class);
        // setup() takes the activity to the resumed, visible state before it is returned.
        controller = Robolectric.buildActivity(AllCommentActivity.class, intent).setup();
        return controller.get();
    }

    private AllCommentActivity startWithEntity() {
        // tag1 is the soleTag that the add and sync notifications below must match for this page
        // to take them.
        CommentNetEntity entity = CommentNetEntity.getCommentNetEntity("8", "e1", "b1", "ch1", "tag1");
        return start(new Intent().putExtra("KEY_COMMENT_NETE_ENTITY", (Parcelable) entity).putExtra("articleId", "a1"));
    }

    private static RecyclerView list(AllCommentActivity activity) {
        // Walks fixed child indices down from ll_all_comment to the RecyclerView, so any change to
        // that view tree breaks every test here.
        ViewGroup root = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_all_comment)).getChildAt(0)).getChildAt(0);
        ViewGroup refresh = (ViewGroup) root.getChildAt(1);
        return (RecyclerView) refresh.getChildAt(1);
    }

    /** Lays the whole list out, as the next frame would. */
    private static void layout(RecyclerView list) {
        // Exactly 480 by 3000 pixels is tall enough for every row here to be a child, so child
        // index matches adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
    }

    private static int rows(AllCommentActivity activity) {
        RecyclerView.Adapter<?> adapter = list(activity).getAdapter();
        // Counts adapter items less one, so the adapter's last item is never counted; with no
        // adapter yet the count is 0.
        return adapter == null ? 0 : adapter.getItemCount() - 1;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean logged(String event) {
        // An event counts as sent when any log line under the JDMtaUtils tag contains its name.
        return ShadowLog.getLogsForTag("JDMtaUtils").stream().anyMatch(l -> l.msg.contains(event));
    }

    @Test
    public void showsTheSectionHeadsAndRowsAndLoadsMoreAtTheEnd() throws Exception {
        // This answer is for the request carrying offset o1, the offset that page one handed back.
        respond("commentList", COMMENTS);
        respond("commentList@offset=o1", "{'code':'0','offset':'o2','comments':[{'id':'c5','firstLevelCommentId':'c5','content':'第二页'}]}");
        AllCommentActivity activity = startWithEntity();
        // hot head, one hot row, all head, two rows
        waitFor("the comments", () -> rows(activity) == 5);
        RecyclerView list = list(activity);
        // The heads show hotCount and commentCount, not the number of rows in each section.
        assertEquals("共1条回复", text(list.getChildAt(0), R.id.tv_comment_type));
        assertEquals("达人", text(list.getChildAt(1), R.id.tv_author_name));
        assertEquals("32", text(list.getChildAt(1), R.id.like_view));
        assertEquals("共12条回复", text(list.getChildAt(2), R.id.tv_comment_type));
        assertEquals("同感", text(list.getChildAt(3), R.id.tv_comment));
        // articleId comes from the intent extra.
        assertEquals("a1", server.getRequests().get(0).params.getString("articleId"));
        // Opening the page sends the DiscoverAllContent event.
        assertTrue(logged("DiscoverAllContent"));

        // Scrolling far past the end reaches the last row, which asks for the next page; its one
        // comment gives 6 rows.
        list.scrollBy(0, 100000);
        waitFor("the next page", () -> rows(activity) == 6);
        assertEquals("o1", server.getRequests().get(1).params.getString("offset"));

        activity.findViewById(R.id.bn_discover_article_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void likeAndDeleteUpdateTheListAndReportToTheListener() throws Exception {
        respond("commentList", COMMENTS);
        respond("commentZan", "{'code':'0'}");
        respond("commentDelete", "{'code':'0'}");
        // An empty next page keeps the row counts below unchanged if the end is reached.
        respond("commentList@offset=o1", "{'code':'0','comments':[]}");
        // The delete below acts on c2, the comment whose isCommentAuthor flag is true, with this
        // user pin set.
        System.setProperty("weltetia.userPin", "pin1");
        AllCommentActivity activity = startWithEntity();
        waitFor("the comments", () -> rows(activity) == 5);
        RecyclerView list = list(activity);

        // The list is laid out before each click so the rows exist as bound children, and again
        // afterwards so they show the changed data.
        layout(list);
        list.getChildAt(1).findViewById(R.id.like_view).performClick();
        waitFor("the like", () -> logged("Discover_AllContentCommentLike"));
        layout(list);
        // both copies of the comment follow
        assertEquals("33", text(list.getChildAt(1), R.id.like_view));
        assertEquals("33", text(list.getChildAt(4), R.id.like_view));
        assertEquals(1, server.getRequests("commentZan").get(0).params.getIntValue("operation"));

        // Child 3 is c2, the first row of the all section; deleting it drops the row count to 4
        // and the all head from 12 to 11.
        list.getChildAt(3).findViewById(R.id.tv_delete_comment).performClick();
        waitFor("the delete", () -> rows(activity) == 4);
        layout(list);
        assertEquals("共11条回复", text(list.getChildAt(2), R.id.tv_comment_type));
        assertTrue(logged("Discover_AllContentCommentDelete"));
        assertEquals("c2", server.getRequests("commentDelete").get(0).params.getString("id"));

        // a comment sent from the input comes first in the all section
        CommentEntity sent = new CommentEntity();
        sent.id = "c9";
        sent.firstLevelCommentId = "c9";
        sent.content = "新评论";
        sent.soleTag = "tag1";
        // The notification's soleTag tag1 matches this page's entity, so the comment is taken. It
        // lands at child 3, ahead of the rows already there, and the row count returns to 5.
        CommentObservableManager.getManager().notifyAddComment(sent);
        waitFor("the sent comment", () -> rows(activity) == 5);
        layout(list);
        assertEquals("新评论", text(list.getChildAt(3), R.id.tv_comment));
        assertTrue(logged("Discover_AllContentCommentSend"));
        // the server's reply count after a comment on the article
        CommentObservableManager.getManager().notifySyncComment(20, "tag1");
        layout(list);
        assertEquals("共20条回复", text(list.getChildAt(2), R.id.tv_comment_type));

        // After destroy a further notification sends no event, so the page's subscription ends
        // with it.
        controller.pause().stop().destroy();
        // Logs are cleared first so only events after destroy are checked.
        ShadowLog.clear();
        CommentObservableManager.getManager().notifyAddComment(sent);
        assertTrue(ShadowLog.getLogsForTag("JDMtaUtils").isEmpty());
    }

    @Test
    public void plainExtrasGiveTheFallbackEntityAndTheFooterOpensTheInput() throws Exception {
        respond("commentList", COMMENTS);
        respond("commentList@offset=o1", "{'code':'0','comments':[]}");
        // With no entity extra the request entity is built from these plain extras, and
        // isSoftInputVisible asks for the input to open.
        AllCommentActivity activity = start(new Intent().putExtra("eId", "e7").putExtra("channelId", "ch7").putExtra("id", "p7")
                .putExtra("bId", "b7").putExtra("articleId", "a7").putExtra("isSoftInputVisible", true));
        waitFor("the comments", () -> rows(activity) == 5);
        com.alibaba.fastjson.JSONObject params = server.getRequests().get(0).params;
        // type is "8", bId goes out as businessId and id goes out as parentId.
        assertEquals("8 e7 b7 ch7 p7", String.join(" ", params.getString("type"), params.getString("eId"),
                params.getString("businessId"), params.getString("channelId"), params.getString("parentId")));

        // isSoftInputVisible opened the input once the list was shown, for the article
        Intent input = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), input.getComponent().getClassName());
        // source_key is 1, the same value CommentActivityTest starts the input with.
        assertEquals(1, input.getIntExtra("source_key", 0));
        // The input's parent is the article a7, while the list's own requests use p7 as parentId.
        assertEquals("a7", ((CommentNetEntity) input.getParcelableExtra("KEY_COMMENT_NETE_ENTITY")).nextPageUse.parentId);
        // the next page keeps the list's parent
        list(activity).scrollBy(0, 100000);
        // Counted by requests rather than rows, since the empty next page adds no row.
        waitFor("the next page", () -> requests("commentList") == 2);
        assertEquals("p7", server.getRequests().get(1).params.getString("parentId"));

        // A click on the bottom bar opens the comment input again.
        activity.findViewById(R.id.vs_all_comment_bottom).performClick();
        assertEquals(CommentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutEntityOrExtrasThePageOpensAndClosesAndTheFooterOpensNothing() {
        // An empty intent gives neither an entity nor extras.
        AllCommentActivity activity = start(new Intent());
        activity.findViewById(R.id.vs_all_comment_bottom).performClick();
        // With nothing to comment on, the footer starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        controller.pause().stop().destroy();
        // No list request is made at all, and the lifecycle runs to destroy without failing.
        assertEquals(0, server.getRequests().size());
    }
}
