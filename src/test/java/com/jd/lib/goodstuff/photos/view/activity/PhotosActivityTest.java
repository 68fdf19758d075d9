/*
 * Runs PhotosActivity against canned answers and checks its pager, page counter, author name,
 * share, close result, like toggle, store toggle and retry. It also checks the static counter
 * builder and the parcel round trip of MPhotoEntity. start keeps the ActivityController in a field
 * so that a test can later drive pause, stop and destroy. loaded polls until the pager has an
 * adapter, which happens only after the atlas answer is applied. The channel extra decides whether
 * the close button shows, and result code 258 passes a close from a child atlas to its parent.
 */
package com.jd.lib.goodstuff.photos.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.StoreStateManager;
import com.jd.lib.goodstuff.photos.model.entity.MPhotoEntity;
import com.jd.lib.goodstuff.support.ServerTest;
import com.weltetia.common.entity.JumpEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotosActivityTest extends ServerTest {
    /**
     * The three photos entries (the last one a product) plus one more atlas give the pager four
     * pages; subPosition 2 and likeCount 12 are checked later.
     */
    private static final String ATLAS = "{'code':'0','data':{'typeId':'3','subPosition':2,'likeCount':'12',"
            + "'title':{'authorId':'a1','authorName':'露营达人小王同学','authorJump':{'des':'articlesAuthorDetail'}},"
            + "'shareInfo':{'title':'分享','summary':'摘要','url':'http://localhost/p'},"
            + "'photos':[{'type':'photo','text':'第一张'},{'type':'photo','text':'第二张'},{'type':'product','title':'帐篷','skuId':'1'}],"
            + "'morePhotos':[{'id':'502','title':'海边'}]}}";
    /**
     * Kept so that the store test can end the activity's lifecycle on demand.
     */
    private ActivityController<PhotosActivity> controller;

    private PhotosActivity start(String channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotosActivity.class)
                .putExtra("id", "501").putExtra("channel", channel).putExtra("index", 1).putExtra("isInstation", true);
        controller = Robolectric.buildActivity(PhotosActivity.class, intent).setup();
        return controller.get();
    }

    private static PhotosActivity loaded(PhotosActivity activity) {
        // A null adapter means the atlas answer has not been applied yet.
        waitFor("the atlas", () -> activity.viewPager.getAdapter() != null);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAtlasPagesAuthorAndCounterFromItsIndex() throws Exception {
        respond("discPhotosDetail", ATLAS);
        PhotosActivity activity = loaded(start("gengduotuji"));
        assertEquals("501", server.getRequests().get(0).params.getString("id"));
        // Worked example: three photo pages plus one trailing more page give a count of 4.
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The eight-character author name is cut to its first five characters plus an ellipsis.
        assertEquals("露营达人小...", text(activity, R.id.auth_name));
        // The counter counts only the three photos entries, so index 1 shows 2/3.
        assertEquals("2/3", text(activity, R.id.page_num));
        assertEquals("12", text(activity, R.id.tv_photos_like_num));
        // The gengduotuji channel shows the close button, while the faxian tests find it
        // invisible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.photo_close).getVisibility());

        // the trailing more page hides the counter, which comes back on a counted page
        activity.viewPager.setCurrentItem(3);
        // Page 3 is the more page, which has no number.
        assertEquals(View.GONE, activity.pageNumView.getVisibility());
        activity.viewPager.setCurrentItem(0);
        assertEquals("1/3", text(activity, R.id.page_num));

        // the share area and the author area
        activity.findViewById(R.id.layout_photos_share).performClick();
        // The share click starts a chooser; its wrapped intent carries the summary and the url
        // joined by a newline.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("摘要\nhttp://localhost/p", share.getStringExtra(Intent.EXTRA_TEXT));

        // close leaves with 258, which a parent atlas passes on
        activity.findViewById(R.id.photo_close).performClick();
        // 258 is the same result code that the child-atlas test feeds back.
        assertEquals(258, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCounterBoldsTheCurrentNumber() {
        // Worked example: zero-based index 8 of 12 reads 9/12 with only the 9 in bold, so the span
        // ends at 1.
        SpannableStringBuilder nine = PhotosActivity.buildPageNumber(8, 12);
        assertEquals("9/12", nine.toString());
        StyleSpan bold = nine.getSpans(0, nine.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals(1, nine.getSpanEnd(bold));
        SpannableStringBuilder ten = PhotosActivity.buildPageNumber(9, 12);
        // Index 9 gives the two-digit 10, so the bold span ends at 2; the span's length follows
        // the number of digits.
        assertEquals("10/12", ten.toString());
        assertEquals(2, ten.getSpanEnd(ten.getSpans(0, ten.length(), StyleSpan.class)[0]));
    }

    @Test
    public void aChildAtlasClosingWith258ClosesThisOneAndTheCloseHidesElsewhere() throws Exception {
        respond("discPhotosDetail", ATLAS);
        PhotosActivity activity = loaded(start("faxian"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.photo_close).getVisibility());
        Intent child = new Intent(activity, PhotosActivity.class);
        // 257 is the request code used here to open a child atlas.
        activity.startActivityForResult(child, 257);
        // Feeding 258 back as the child's result makes this atlas finish with 258 as well, so its
        // own parent can close in turn.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 258, null);
        assertTrue(activity.isFinishing());
        assertEquals(258, shadowOf(activity).getResultCode());
    }

    @Test
    public void theLikeTogglesItsIconCountAndColour() throws Exception {
        // With an empty likeCount, the like word is shown instead of a number.
        respond("discPhotosDetail", ATLAS.replace("'likeCount':'12'", "'likeCount':''"));
        respond("zanOperate", "{'code':'0'}");
        System.setProperty("weltetia.userPin", "pin1");
        PhotosActivity activity = loaded(start("faxian"));
        assertEquals("赞", text(activity, R.id.tv_photos_like_num));

        activity.findViewById(R.id.layout_photos_like).performClick();
        // A like adds one to the empty count, so the text becomes 1.
        waitFor("the like", () -> "1".equals(text(activity, R.id.tv_photos_like_num)));
        assertEquals(0xFFFB2020, activity.likeCountView.getCurrentTextColor());
        // The like request is sent with type 42.
        assertEquals(42, server.getRequests("zanOperate").get(0).params.getIntValue("type"));

        activity.findViewById(R.id.layout_photos_like).performClick();
        // Unliking from 1 brings back the like word rather than showing 0.
        waitFor("the unlike", () -> "赞".equals(text(activity, R.id.tv_photos_like_num)));
        assertEquals(0xFFFFFFFF, activity.likeCountView.getCurrentTextColor());
    }

    @Test
    public void storeAnswersFlipTheIconOrToastAndLeavingTellsTheListeners() throws Exception {
        respond("discPhotosDetail", ATLAS);
        PhotosActivity activity = loaded(start("faxian"));
        View storeIcon = activity.findViewById(R.id.iv_photos_follow);

        // signed out: only the sign-in is asked for
        activity.findViewById(R.id.layout_photos_follow).performClick();
        // Without a user pin, the click sends no store request.
        assertEquals(0, requests("storeContent"));

        System.setProperty("weltetia.userPin", "pin1");
        // code 0 with subCode 0 counts as stored: the icon tag becomes true, and the request
        // carried operation 1.
        respond("storeContent", "{'code':'0','subCode':'0'}");
        activity.findViewById(R.id.layout_photos_follow).performClick();
        waitFor("stored", () -> Boolean.TRUE.equals(storeIcon.getTag()));
        assertEquals(1, server.getRequests("storeContent").get(0).params.getIntValue("operation"));

        // With the icon stored, the next click is a cancel; code 1 fails it with the cancel toast,
        // and the tag stays true.
        respond("storeContent", "{'code':'1'}");
        activity.findViewById(R.id.layout_photos_follow).performClick();
        waitFor("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("取消收藏失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.TRUE, storeIcon.getTag());

        // subCode 1 is taken as already cancelled, so the tag turns false.
        respond("storeContent", "{'code':'0','subCode':'1'}");
        activity.findViewById(R.id.layout_photos_follow).performClick();
        waitFor("already cancelled", () -> Boolean.FALSE.equals(storeIcon.getTag()));
        // With the tag false, the click tries to store again, and subCode 2 shows the
        // store-failure toast.
        respond("storeContent", "{'code':'0','subCode':'2'}");
        activity.findViewById(R.id.layout_photos_follow).performClick();
        waitFor("the store failure", () -> "收藏失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        // code 0 with no subCode counts as stored again.
        respond("storeContent", "{'code':'0'}");
        activity.findViewById(R.id.layout_photos_follow).performClick();
        waitFor("stored again", () -> Boolean.TRUE.equals(storeIcon.getTag()));
        List<String> told = new ArrayList<>();
        StoreStateManager.StoreStateListener listener = (stored, id, subPosition) -> told.add(id + ":" + stored + ":" + subPosition);
        StoreStateManager.getInstance().addListener(listener);
        // Destroying the activity reports once to the registered StoreStateManager listeners, with
        // id 501 and the atlas's subPosition 2. Removing the listener afterwards keeps it out of
        // later tests.
        controller.pause().stop().destroy();
        StoreStateManager.getInstance().removeListener(listener);
        assertEquals("[501:false:2]", told.toString());
    }

    @Test
    public void aFailedLoadShowsTheNetFailLayoutWhoseRetryLoadsAgain() throws Exception {
        // No discPhotosDetail answer is registered, so the first load fails.
        PhotosActivity activity = start("faxian");
        View fail = activity.findViewById(R.id.fail);
        waitFor("the fail layout", () -> fail.getVisibility() == View.VISIBLE);
        // below the title bar, whose back stays in reach
        waitFor("the layout", () -> fail.getHeight() > 0);
        // The fail layout starts at or below the bottom of the title bar that holds title_back.
        assertTrue(fail.getTop() >= ((View) activity.findViewById(R.id.title_back).getParent()).getBottom());
        respond("discPhotosDetail", ATLAS);
        ((android.view.ViewGroup) fail).getChildAt(1).performClick();
        // The retry loads through the same path as start, which makes it the second detail
        // request.
        loaded(activity);
        assertFalse(fail.getVisibility() == View.VISIBLE);
        assertEquals(2, requests("discPhotosDetail"));
    }

    @Test
    public void aMoreAtlasKeepsItsAuthorJumpThroughAParcel() {
        MPhotoEntity photo = new MPhotoEntity();
        photo.id = "502";
        photo.authorPageJump = new JumpEntity();
        photo.authorPageJump.des = "articlesAuthorDetail";
        Parcel parcel = Parcel.obtain();
        photo.writeToParcel(parcel, 0);
        // Reading must restart at position 0 after writing, or createFromParcel would begin past
        // the written data.
        parcel.setDataPosition(0);
        MPhotoEntity back = MPhotoEntity.CREATOR.createFromParcel(parcel);
        assertEquals("502 articlesAuthorDetail", back.id + " " + back.authorPageJump.des);
        // The parcel is recycled only after the copy has been read back from it.
        parcel.recycle();
    }
}
