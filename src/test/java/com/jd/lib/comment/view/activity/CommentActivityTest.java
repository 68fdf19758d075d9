/*
 * Robolectric tests for the comment input, each started with a request entity whose parent is p1
 * and with source_key 1. They cover the reply hint, the per-parent draft in CommentDraftCache and
 * the 500-character limit. They also cover the answer to each subCode the publish call can return,
 * the captcha layer's fetch, refresh and retry, and what the back key leaves behind. Results are
 * read from toasts, the activity's result and the requests the server received.
 */
package com.jd.lib.comment.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jd.lib.comment.data.cache.CommentDraftCache;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.support.ServerTest;
import com.weltetia.common.widget.custom.comment.CommentEntity;
import com.weltetia.common.widget.custom.comment.CommentNetEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest extends ServerTest {
    /**
     * A null nickName gives the plain hint instead of the reply hint.
     */
    private static CommentActivity start(String nickName) {
        CommentNetEntity entity = CommentNetEntity.getCommentNetEntity("8", "e1", "b1", "c1", "tag");
        // parentId p1 is also the key under which the draft cache is read and written.
        entity.nextPageUse.parentId = "p1";
        entity.nextPageUse.nickName = nickName;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("KEY_COMMENT_NETE_ENTITY", (Parcelable) entity).putExtra("source_key", 1);
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void send(CommentActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.xunmi_comment_edit_text)).setText(text);
        activity.findViewById(R.id.comment_send_textview).performClick();
    }

    private static void waitForToast(String toast) {
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheDraftAndSendsTheReply() throws Exception {
        // CommentDraftCache.drafts is static, so a draft put here outlives the test unless sending
        // removes it.
        CommentDraftCache.drafts.put("p1", "草稿");
        respond("publishComment", "{'code':'0','subCode':0,'comment':{'id':'c9','content':'好看'}}");
        CommentActivity activity = start("小明");
        EditText input = activity.findViewById(R.id.xunmi_comment_edit_text);
        assertEquals("回复 小明:", input.getHint().toString());
        assertEquals("草稿", input.getText().toString());
        // The counter counts the two characters of the restored draft against the 500 limit.
        assertEquals("2/500", text(activity, R.id.comment_text_view_word_count));

        send(activity, "好看");
        // Success shows the toast and finishes with RESULT_OK. The result carries the server's
        // comment with the entity's soleTag added, and the draft for p1 is dropped.
        waitForToast("评论发表成功");
        assertEquals("好看", server.getRequests().get(0).params.getString("content"));
        assertEquals("p1", server.getRequests().get(0).params.getString("parentId"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CommentEntity sent = shadowOf(activity).getResultIntent().getParcelableExtra("KEY_COMMENT_ENTITY");
        assertEquals("c9", sent.id);
        assertEquals("tag", sent.soleTag);
        assertFalse(CommentDraftCache.drafts.containsKey("p1"));
    }

    @Test
    public void theTextStopsAt500AndAnEmptyFieldSendsNothing() throws Exception {
        CommentActivity activity = start(null);
        assertEquals("说点什么吧…", ((EditText) activity.findViewById(R.id.xunmi_comment_edit_text)).getHint().toString());
        // 501 characters, one past the limit.
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 501; i++) {
            longText.append('字');
        }
        ((EditText) activity.findViewById(R.id.xunmi_comment_edit_text)).setText(longText);
        // The field keeps the first 500, and a toast explains the cut.
        assertEquals(500, ((EditText) activity.findViewById(R.id.xunmi_comment_edit_text)).length());
        assertEquals("最多发表500字哦~", ShadowToast.getTextOfLatestToast());
        assertEquals("500/500", text(activity, R.id.comment_text_view_word_count));

        // Whitespace alone counts as empty: a toast, and no request.
        send(activity, "   ");
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        // The sleep and an always-true wait give any request that did slip out time to reach the
        // server before the check.
        Thread.sleep(100);
        waitFor("nothing", () -> true);
        assertTrue(server.getRequests().isEmpty());
    }

    @Test
    public void eachSubCodeGetsItsAnswer() throws Exception {
        CommentActivity activity = start(null);
        // subCodes 80 and 81 have their own messages; any other, such as 5, gets the generic
        // failure.
        String[][] answers = {{"80", "已达今日评论数~明天再来喔"}, {"81", "评论内容过长"}, {"5", "评论发表失败"}};
        for (String[] answer : answers) {
            respond("publishComment", "{'code':'0','subCode':" + answer[0] + "}");
            send(activity, "内容" + answer[0]);
            waitForToast(answer[1]);
            // After each answer the send button is enabled again, so the next send in the loop is
            // taken.
            waitFor("sending again", () -> activity.findViewById(R.id.comment_send_textview).isEnabled());
        }
        // subCode 91 with a bindPhone jump shows a dialog instead of a toast.
        respond("publishComment", "{'code':'0','subCode':91,'jump':{'des':'bindPhone'}}");
        send(activity, "再来");
        waitFor("the verify dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // no answer at all
        remove("publishComment");
        ShadowToast.reset();
        send(activity, "失败");
        waitForToast("评论发表失败");
        waitFor("sending again", () -> activity.findViewById(R.id.comment_send_textview).isEnabled());
        // A failed send leaves the input open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theCaptchaLayerFetchesItsImageAndSendsTheCode() throws Exception {
        // subCode 10 carries captchaInfo, whose gwfuncId names the call that fetches the image and
        // whose bsid is sent with that call.
        respond("publishComment", "{'code':'0','subCode':10,'captchaInfo':{'gwfuncId':'getCaptcha','bsid':'b1'}}");
        respond("getCaptcha", "{'code':'0','captchaImg':'http://localhost/c.png'}");
        CommentActivity activity = start(null);
        send(activity, "内容");
        waitFor("the captcha layer", () -> activity.findViewById(R.id.fl_verification_code).getVisibility() == View.VISIBLE);
        // The fetched image URL is set as the image view's tag, which is how the test sees that it
        // arrived.
        waitFor("the captcha image", () -> "http://localhost/c.png".equals(activity.findViewById(R.id.sv_verification_code).getTag()));
        assertEquals("b1", server.getRequests("getCaptcha").get(0).params.getString("bsid"));

        // The refresh button fetches a second image.
        activity.findViewById(R.id.ll_verification_code_refresh).performClick();
        waitFor("a new image", () -> requests("getCaptcha") == 2);

        // a wrong code: the message, and a new captcha for the new session
        respond("publishComment", "{'code':'0','subCode':-1,'msg':'验证码错误','captchaInfo':{'bsid':'b2'}}");
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText("abcd");
        activity.findViewById(R.id.ll_verification_code).performClick();
        waitForToast("验证码错误");
        // The typed code goes out as captchaCode on the second publish.
        assertEquals("abcd", server.getRequests("publishComment").get(1).params.getString("captchaCode"));
        // This reply carries no gwfuncId, yet the third fetch still goes to getCaptcha, now with
        // the new bsid b2.
        waitFor("the next captcha", () -> requests("getCaptcha") == 3);
        assertEquals("b2", server.getRequests("getCaptcha").get(2).params.getString("bsid"));
        waitFor("the layer again", () -> activity.findViewById(R.id.fl_verification_code).getVisibility() == View.VISIBLE);
    }

    @Test
    public void backKeepsTheTextAsTheParentsDraft() {
        // Cleared first since the static cache may hold drafts from other tests.
        CommentDraftCache.drafts.clear();
        CommentActivity activity = start(null);
        ((EditText) activity.findViewById(R.id.xunmi_comment_edit_text)).setText("还没写完");
        // Back finishes with RESULT_OK and no comment entity, and keeps the unsent text as p1's
        // draft.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent().getParcelableExtra("KEY_COMMENT_ENTITY"));
        assertEquals("还没写完", CommentDraftCache.drafts.get("p1"));
    }
}
