/*
 * Displays a photo set, requested by the intent's "id" extra, as pages in a ViewPager under an
 * author header, with a page counter and like, store and share controls. onCreate binds the views
 * and starts the request; the presenter then calls showData or showError, and only after showData
 * do the counter, the menu and the like/store icons hold real values. Store state lives in
 * storeState and in followIcon's tag, and onInventoryEvent flips both. onDestroy compares that tag
 * with the loaded value to tell StoreStateManager about a change, then unregisters the id
 * registered in onCreate. Clicks, page views and slides are reported through JDMtaUtils.
 */
package com.jd.lib.goodstuff.photos.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.StoreStateManager;
import com.jd.lib.goodstuff.inventory.model.event.InventoryEvent;
import com.jd.lib.goodstuff.inventory.model.util.AuthorImageLoader;
import com.jd.lib.goodstuff.inventory.mvp.presenter.PhotoInventoryRequester;
import com.jd.lib.goodstuff.model.menu.MoreMenuHelper;
import com.jd.lib.goodstuff.photos.model.entity.MorePhotosEntity;
import com.jd.lib.goodstuff.photos.model.entity.PhotosBaseEntity;
import com.jd.lib.goodstuff.photos.model.entity.PhotosTitleEntity;
import com.jd.lib.goodstuff.photos.model.event.PhotosDetailEntity;
import com.jd.lib.goodstuff.photos.model.util.NameTextFormatter;
import com.jd.lib.goodstuff.photos.mvp.adapter.PhotosPagerAdapter;
import com.jd.lib.goodstuff.photos.mvp.navigator.PhotosNavigator;
import com.jd.lib.goodstuff.photos.mvp.presenter.PhotosPresenter;
import com.jd.lib.goodstuff.photos.mvp.request.PhotosRequester;
import com.jd.lib.goodstuff.photos.mvp.view.PhotosView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.ShareUtil;
import com.weltetia.common.widget.custom.CustomMtaUtil;
import com.weltetia.common.widget.custom.CustomNetFailLayout;
import com.weltetia.common.widget.custom.FXUnifyFollowBtn;
import com.weltetia.common.widget.custom.NewZanUtil;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;
import com.weltetia.jdsdk.utils.FontsUtil;
import com.weltetia.jdsdk.widget.ToastUtils;

import java.util.ArrayList;

/**
 * @describe 图集
 */
public class PhotosActivity extends MvpBaseActivity<PhotosPresenter, PhotosNavigator> implements View.OnClickListener, PhotosView {
    /**
     * Holds the header views found in onCreate; it stays null until then.
     */
    AuthorHeader authorHeader;
    TextView pageNumView;
    ViewPager viewPager;

    final class AuthorHeader {
        private SimpleDraweeView authorAvatar;
        private TextView authorName;
        private FXUnifyFollowBtn followButton;
        View moreButton;
        View tuwenTitle;
        private View authorContent;

        private AuthorHeader() {
        }
    }

    private CustomNetFailLayout failLayout;
    private ImageView titleMoreIcon;
    private ArrayList<Integer> menuItems;
    private ArrayList<Integer> menuActions;
    MoreMenuHelper moreMenuHelper;
    private RelativeLayout likeLayout;
    SimpleDraweeView likeIcon;
    TextView likeCountView;

    private LinearLayout followLayout;
    private SimpleDraweeView followIcon;

    private LinearLayout shareLayout;
    String shareType;

    PhotosDetailEntity detail = new PhotosDetailEntity();
    /**
     * likeState is 1 when the set is liked and 0 when not. storeState is 0 when stored and 1 when
     * not, the reverse of the like encoding. slideCount starts at 1 and is reported in onStop.
     */
    int likeState, slideCount = 1, storeState;
    /**
     * Becomes true on showData and false on showError; onResume only resends a page view while it
     * is true.
     */
    private boolean dataLoaded;
    private String channel;
    PhotoInventoryRequester inventoryRequester;

    @Override
    protected BaseNavigator createNavigator() {
        return new PhotosNavigator();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new PhotosPresenter();
    }

    // Refreshes the like button after a like request
    static void setLikeState(PhotosActivity activity, int zanState, String likeCount) {
        // zanState 1 shows the not-liked icon in white and sets likeState to 0. Any other value
        // shows the liked icon in red and sets likeState to 1.
        JDImageUtils.displayImage(zanState == 1 ? "res:///" + R.mipmap.photos_like : "res:///" + R.mipmap.photos_has_liked,
                activity.likeIcon);
        activity.likeCountView.setText(TextUtils.isEmpty(likeCount) ? "赞" : likeCount);
        activity.likeCountView.setTextColor(Color.parseColor(zanState == 1 ? "#ffffff" : "#fb2020"));
        activity.likeState = zanState == 1 ? 0 : 1;
    }

    static PhotoInventoryRequester getInventoryRequester(PhotosActivity activity) {
        // Created lazily and then reused, so it keeps the subPosition and photoId present on the
        // first call. A call before showData would capture the values of the default detail
        // entity.
        if (activity.inventoryRequester == null) {
            activity.inventoryRequester = new PhotoInventoryRequester(activity, activity.detail.subPosition, activity.photoId);
        }
        return activity.inventoryRequester;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_photos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default page view is turned off because sendPageView reports its own, carrying the
        // loaded subPosition and the intent's channel.
        setUseBasePV(false);
        setPageId("Discover_ListAtlas");

        authorHeader = new AuthorHeader();
        authorHeader.authorAvatar = (SimpleDraweeView) findViewById(R.id.auth_pic);
        authorHeader.authorName = (TextView) findViewById(R.id.auth_name);
        authorHeader.followButton = (FXUnifyFollowBtn) findViewById(R.id.follow);
        authorHeader.moreButton = findViewById(R.id.title_more_photos);
        authorHeader.tuwenTitle = findViewById(R.id.title_tuwen);
        authorHeader.authorContent = findViewById(R.id.auth_content);
        viewPager = (ViewPager) findViewById(R.id.vp);

        pageNumView = (TextView) findViewById(R.id.page_num);
        FrameLayout.LayoutParams pageNumLayoutParams = (FrameLayout.LayoutParams) pageNumView.getLayoutParams();
        // Sets the counter's top margin to half the screen width minus 25dp. For example, a
        // 1080px-wide screen at density 3 gives 540 - 75 = 465px.
        pageNumLayoutParams.topMargin = (DPIUtil.getWidth() / 2 - DPIUtil.dip2px(25));
        pageNumView.setLayoutParams(pageNumLayoutParams);

        failLayout = (CustomNetFailLayout) findViewById(R.id.fail);

        findViewById(R.id.title_back).setOnClickListener(new BackClickListener(this));
        View closeView = findViewById(R.id.photo_close);
        closeView.setOnClickListener(new CloseClickListener(this));

        likeLayout = (RelativeLayout) findViewById(R.id.layout_photos_like);
        likeIcon = (SimpleDraweeView) findViewById(R.id.iv_photos_like);
        likeCountView = (TextView) findViewById(R.id.tv_photos_like_num);

        followLayout = (LinearLayout) findViewById(R.id.layout_photos_follow);
        followIcon = (SimpleDraweeView) findViewById(R.id.iv_photos_follow);

        shareLayout = (LinearLayout) findViewById(R.id.layout_photos_share);

        likeLayout.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        photoId = getIntent().getStringExtra("id");
        channel = getIntent().getStringExtra("channel");
        // Page to open first; it is applied in showData once the adapter exists.
        startIndex = getIntent().getIntExtra("index", 0);

        // The close button is shown only for the "gengduotuji" channel. INVISIBLE rather than GONE
        // keeps its space in the layout.
        if ("gengduotuji".equals(channel))
            closeView.setVisibility(View.VISIBLE);
        else
            closeView.setVisibility(View.INVISIBLE);

        // The result comes back through the presenter as showData or showError.
        new PhotosRequester(this).request(photoId);
        StoreStateManager storeStateManager = StoreStateManager.getInstance();
        // Paired with unregister in onDestroy.
        storeStateManager.register(photoId);
        FontsUtil.changeTextFont(pageNumView, 4098);
        FontsUtil.changeTextFont(likeCountView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 258 from the more-photos screen makes this screen finish with the same code, so
        // the result reaches its own caller in turn.
        if (PhotosNavigator.REQUEST_MORE_PHOTOS == requestCode && 258 == resultCode) {
            finishWithResult();
        }
    }

    final void finishWithResult() {
        setResult(258);
        onBackPressed();
    }

    String photoId;
    private int startIndex;

    final void share() {
        // Without share info nothing happens and no click is reported.
        if (detail.shareInfo != null) {
            ShareUtil.panel(this, detail.shareInfo);
            JDMtaUtils.onClickWithPageId(PhotosActivity.this, "Discover_ListAtlasShare", getClass().getName(),
                    CustomMtaUtil.zuhe(photoId, detail.typeId, detail.title.authorId, detail.subPosition, shareType), "Discover_ListAtlas");
        }
    }

    @Override
    public final void showData(BaseEvent event) {
        dataLoaded = true;
        failLayout.closeFail();
        // Replaces the default entity created with the field.
        detail = (PhotosDetailEntity) event;
        likeState = detail.liked ? 1 : 0;
        PhotosTitleEntity author = detail.title;
        AuthorImageLoader.display(author.authorPic, authorHeader.authorAvatar);
        NameTextFormatter.format(authorHeader.authorName, author.authorName, 5);
        authorHeader.followButton.customFollowUtil.setOnFollowStateChangeObservable(new FollowStateListener(this));
        authorHeader.followButton.setFollow(getCurrentMyActivity(), author.hasfollowed, author.authorId);
        authorHeader.authorContent.setOnClickListener(new AuthorClickListener(this, author));

        ArrayList<PhotosBaseEntity> photos = detail.photos;
        int count = photos.size() - 1;
        // last counts only real photos: if the final entry is a MorePhotosEntity it is left out.
        // With 6 entries ending in one, count is 5 and last is 5; with no such entry, last is 6.
        int last = photos.get(count) instanceof MorePhotosEntity ? count : photos.size();
        // Each entry, the trailing more-photos entry included, gets the set's id, type, author,
        // sub-position and channel before the adapter is built.
        for (int i = 0; i < photos.size(); i++) {
            PhotosBaseEntity photo = photos.get(i);
            photo.photosId = photoId;
            photo.typeId = detail.typeId;
            photo.authorId = detail.title.authorId;
            photo.subPosition = detail.subPosition;
            photo.channel = channel;
        }
        viewPager.setAdapter(new PhotosPagerAdapter(getSupportFragmentManager(), photos));
        viewPager.setCurrentItem(startIndex);

        // Opening on the more-photos page, where startIndex equals last, hides the counter,
        // because that page has no number within last.
        if (startIndex >= last) {
            pageNumView.setVisibility(View.GONE);
        } else {
            pageNumView.setVisibility(View.VISIBLE);
            pageNumView.setText(buildPageNumber(startIndex, last));
        }

        // The listener is given last, the count of real photos, so later page changes use the same
        // bound as the check above.
        viewPager.addOnPageChangeListener(new PageChangeListener(this, last));
        titleMoreIcon = (ImageView) findViewById(R.id.iv_title_more);
        menuItems = new ShareMenuIdsBuilder(this);
        menuActions = new ShareMenuActionsBuilder(this);

        moreMenuHelper = new MoreMenuHelper(this, titleMoreIcon, menuItems, menuActions, new MenuCallback(this));

        titleMoreIcon.setOnClickListener(moreMenuHelper);
        JDImageUtils.displayImage(detail.stored ? "res:///" + R.mipmap.stored_icon : "res:///" + R.mipmap.store_icon, followIcon);
        // The tag mirrors the stored state that toggleStore changes. onDestroy compares it with
        // detail.stored to decide whether to notify.
        followIcon.setTag(detail.stored);
        JDImageUtils.displayImage(detail.liked ? "res:///" + R.mipmap.photos_has_liked : "res:///" + R.mipmap.photos_like, likeIcon);
        likeCountView.setText(TextUtils.isEmpty(detail.likeCount) ? "赞" : detail.likeCount);
        likeCountView.setTextColor(detail.liked ? Color.parseColor("#fb2020"): Color.parseColor("#ffffff"));
        // Set at the end, after the icons, so it matches the loaded data.
        storeState = detail.stored ? 0 : 1;
        // The first page view is sent here rather than in onResume, because dataLoaded is still
        // false on the first resume.
        sendPageView(detail.subPosition + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dataLoaded) {
            sendPageView(detail.subPosition + "");
        }
    }

    private void sendPageView(String subPosition) {
        Bundle bundle = getIntent().getExtras();
        String channel = bundle.getString("channel", "");
        // instation is 0 when the "isInstation" extra is true or absent, and 1 when it is false.
        int instation = bundle.getBoolean("isInstation", true) ? 0 : 1;
        JDMtaUtils.sendPagePv(getThisActivity(), "PhotosActivity", CustomMtaUtil.zuhe(photoId, subPosition, channel, instation), page_id, "");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reported on every stop, with the current slideCount and the loaded ids.
        JDMtaUtils.onClickWithPageId(getThisActivity(), "Discover_ListAtlasLRSlide", "PhotosActivity"
                , CustomMtaUtil.zuhe(getMtaParams(), slideCount), page_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null tag, when showData never ran, counts as no change. Otherwise a change means
        // toggleStore flipped the state during this visit. The value passed on is detail.stored as
        // loaded.
        boolean storeChange = detail.stored != (followIcon.getTag() == null ? detail.stored : (boolean) followIcon.getTag());
        if (storeChange)
            StoreStateManager.getInstance().notifyStoreChanged(detail.stored, photoId, detail.subPosition);
        StoreStateManager.getInstance().unregister(photoId);
    }

    final String getMtaParams() {
        return CustomMtaUtil.zuhe(photoId, detail.typeId, detail.title.authorId, detail.subPosition);
    }

    static SpannableStringBuilder buildPageNumber(int num, int length) {
        // Converts the zero-based page into the one-based number shown.
        num += 1;
        SpannableStringBuilder pageSsb = new SpannableStringBuilder(num + "/" + length);
        // The 16dip bold span covers the current page's digits: one character up to 9, two from
        // 10. For example, (9, 12) gives "10/12" with "10" styled. A three-digit page would style
        // only its first two characters.
        int dip = num <= 9 ? 1 : 2;
        pageSsb.setSpan(new AbsoluteSizeSpan(16, true), 0, dip, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        pageSsb.setSpan(new StyleSpan(Typeface.BOLD), 0, dip, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return pageSsb;
    }

    @Override
    public final void showError() {
        dataLoaded = false;
        // The retry listener is passed to the fail layout; the page view is still sent, with an
        // empty subPosition.
        failLayout.showFail(new RetryClickListener(this));
        sendPageView("");
    }

    @Override
    public final void onInventoryEvent(InventoryEvent event) {
        // Events whose message is not this set's id are ignored, so events for other sets do not
        // change this screen.
        if (TextUtils.equals(photoId, event.getMessage())) {
            switch (event.getType()) {
                case "MSG_TYPE_FOLLOW_SUCCESS":
                    // Follow success and already-followed both flip the store icon and state.
                    toggleStore();
                    break;
                case "MSG_TYPE_ARTICLE_UFO":
                case "MSG_TYPE_FOLLOW_ERROR":
                    // storeState still holds the state before the failed request, since nothing
                    // was toggled. 1 (not stored) means a store attempt failed; 0 means a cancel
                    // attempt failed.
                    if (storeState == 1) {
                        ToastUtils.shortToast(getResources().getString(R.string.content_store_fail));
                    } else {
                        ToastUtils.shortToast(getResources().getString(R.string.content_cancel_store_fail));
                    }
                    break;
                case "MSG_TYPE_HAS_FOLLOWED":
                    toggleStore();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final String getPhotosId() {
        // An empty string stands in for an id that is not yet known, so callers never receive
        // null.
        return photoId != null ? photoId : "";
    }

    /**
     * Flips storeState, the icon and followIcon's tag together so that all three stay in step.
     */
    private void toggleStore() {
        if (storeState == 1) {
            JDImageUtils.displayImage("res:///" + R.mipmap.stored_icon, followIcon);
            storeState = 0;
            followIcon.setTag(true);
        } else {
            JDImageUtils.displayImage("res:///" + R.mipmap.store_icon, followIcon);
            storeState = 1;
            followIcon.setTag(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_photos_like) {  // 赞
            // 1 - likeState reports the state being requested. For example, an unliked set, with
            // likeState 0, reports 1.
            JDMtaUtils.onClickWithPageId(PhotosActivity.this, "Discover_ListAtlasLike", getClass().getName(),
                    CustomMtaUtil.zuhe(1 - likeState, photoId, detail.typeId, detail.title.authorId, detail.subPosition), "Discover_ListAtlas");
            // likeState is passed as the current state. ZanCallback is responsible for updating
            // the UI afterwards.
            NewZanUtil.clickZan(this, 42, photoId, likeState, new ZanCallback(this));

        } else if (id == R.id.layout_photos_follow) {  // 收藏
            JDMtaUtils.onClickWithPageId(PhotosActivity.this, "Discover_ListAtlas_ContentConcern", getClass().getName(),
                    CustomMtaUtil.zuhe(storeState, photoId, detail.title.authorId, detail.typeId, detail.subPosition), "Discover_ListAtlas");
            // Storing runs only through the login helper's callback, not directly from the click.
            LoginCallback ls = new LoginCallback(this);
            LoginUserHelper.getInstance().executeLoginRunnable(this, ls);

        } else if (id == R.id.layout_photos_share) {  // 分享
            // shareType is set before share() so that the share click report includes it.
            shareType = "1";
            share();
        }
    }
}
