/*
 * Shows one list detail screen: a header picture, title, author block, products in two-column
 * rows, a description, up to three recommended lists, and a footer with cart, like and share
 * controls. handleIntent reads the id and flags from the launching Intent, hides the content and
 * starts an InventoryDetailInteractor; the result comes back through onDetailLoaded as a
 * DetailEvent, which fills the views or shows the offline or retry path. Fields set from the
 * Intent, such as inventoryId, channel, inStationType and hideFloor, are read later by rendering,
 * page-view and share tracking. Fields set on a successful load, such as shareInfo, authorJump,
 * authorId, style and exposureParams, are used later by click handlers, onStop and onDestroy.
 * onNewIntent reruns the whole load for a new id on the same screen.
 */
package com.jd.lib.goodstuff.inventory.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.GoodStuffManager;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.inventory.model.InventoryStatus;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryDetailEntity;
import com.jd.lib.goodstuff.inventory.model.event.DetailEvent;
import com.jd.lib.goodstuff.inventory.model.util.AuthorTextUtil;
import com.jd.lib.goodstuff.inventory.model.helper.CartController;
import com.jd.lib.goodstuff.inventory.model.helper.ExposureTracker;
import com.jd.lib.goodstuff.inventory.model.util.TextFormatUtil;
import com.jd.lib.goodstuff.inventory.request.InventoryDetailInteractor;
import com.jd.lib.goodstuff.inventory.mvp.navigator.InventoryDetailNavigator;
import com.jd.lib.goodstuff.inventory.mvp.presenter.InventoryDetailPresenter;
import com.jd.lib.goodstuff.inventory.mvp.view.InventoryDetailView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.JumpEntity;
import com.weltetia.common.entity.ShareImageInfo;
import com.weltetia.common.entity.ShareInfo;
import com.weltetia.common.jump.JumpUtil;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.ShareUtil;
import com.weltetia.common.widget.custom.CustomFollowUtil;
import com.weltetia.common.widget.custom.CustomMtaUtil;
import com.weltetia.common.widget.custom.CustomNetFailLayout;
import com.weltetia.common.widget.custom.FXEnjoyBtn;
import com.weltetia.common.widget.custom.FXUnifyFollowBtn;
import com.weltetia.common.widget.custom.FaXianFollowBtn;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.FontsUtil;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 发现清单详情页
 */
public class InventoryDetailActivity extends MvpBaseActivity<InventoryDetailPresenter, InventoryDetailNavigator> implements View.OnClickListener, InventoryDetailView {

    /**
     * Kept INVISIBLE from handleIntent until a successful load, so content from an earlier list is
     * not shown while a new one loads.
     */
    private ScrollView scrollView;
    private SimpleDraweeView titlePic;
    private TextView titleView;
    private SimpleDraweeView authorPic;
    private TextView authorName;
    private FXUnifyFollowBtn followBtn;
    private LinearLayout skusContainer;
    private TextView descriptionView;
    private SimpleDraweeView authorPicBig;
    private TextView authorNameBig;
    TextView authorAchievementBig;
    private FXUnifyFollowBtn followBtnBig;
    private LinearLayout moreListContainer;
    private View moreInventoryView;
    private View footerBar;
    private View footerDivider;

    private SimpleDraweeView shareImage;
    private LinearLayout shareLayout;

    // 详情数据加载
    InventoryDetailInteractor detailLoader;

    /**
     * Taken from the Intent extra "id". It is used as the page parameter, in page-view and share
     * tracking strings, for the like button, and in the manager open/destroy callbacks.
     */
    String inventoryId;
    String channel;
    private boolean hideFloor;
    /**
     * Set on each successful load. It selects the gift share icons and sends sharing through the
     * lottery flow instead of the plain share panel.
     */
    private boolean giftShare;

    // 作者id
    String authorId;
    // 清单样式
    private String style = "";
    // 曝光参数
    private String exposureParams;
    // 站外打开为1，站内为0
    private int inStationType;
    /**
     * Read from the Intent extra "testId" and used only in the share click tracking string.
     */
    String testId;
    // 推荐清单图片边长
    private int itemSize;
    // 点赞按钮
    private FXEnjoyBtn enjoyBtn;
    /**
     * Like count from the last successful load. It seeds the like button and is passed to the
     * manager in onDestroy when the like state changed.
     */
    private int enjoyNum;
    //分享数量
    int shareCount;

    // 作者点击跳转
    private JumpEntity authorJump;
    // 清单分享信息
    private ShareInfo shareInfo;
    // 清单曝光统计
    private ExposureTracker exposureTracker;
    // 购物车
    CartController cartController;

    // 头图宽高比 4:10
    private static final int baseRatio = 4;
    /**
     * Together with baseRatio, this gives a header height of width * 4 / 10. For example, a 1080
     * px wide screen gets a 432 px tall header.
     */
    private static final int denominator = 10;
    /**
     * Its touch listener returns false, so the listener itself never consumes a touch.
     */
    View contentMask;
    private ImageView shareIcon;
    private CustomNetFailLayout netFailLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page views for this screen are reported by onResume, with the list id, channel and
        // in-station type.
        isUseBasePV = false;
        // Screen width minus 45dp of gutters, shared by three recommendation thumbnails. If the
        // width is 1080 px and dip2px(45) returns 135, each thumbnail is (1080 - 135) / 3 = 315 px
        // square.
        itemSize = (DPIUtil.getWidth(this) - DPIUtil.dip2px(9 * 5)) / 3;
        // 移除转场动画
        overridePendingTransition(com.weltetia.common.R.anim.nothing, com.weltetia.common.R.anim.nothing);
        if (getThisActivity() instanceof BaseActivity) {
            // Created before initView, because initView binds the cart count and cart list views
            // to this controller.
            cartController = new CartController((BaseActivity) getThisActivity());
        }
        // Views must be looked up before handleIntent, which hides the scroll view and may hide
        // the footer.
        initView();
        handleIntent(getIntent());
    }

    protected int createLayout() {
        return R.layout.activity_inventory_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new InventoryDetailPresenter();
    }

    @Override
    protected BaseNavigator createNavigator() {
        return new InventoryDetailNavigator();
    }

    private void initView() {
        contentMask = findViewById(R.id.inventory_detail_content_ceng);
        contentMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        scrollView = findViewById(R.id.scollView);
        moreInventoryView = findViewById(R.id.ll_more_inventory);
        netFailLayout = findViewById(R.id.inventory_detail_fail);

        titlePic = findViewById(R.id.inventory_detail_title_pic);
        ImageView titlePicMeng = findViewById(R.id.inventory_detail_title_pic_meng);
        // One LayoutParams object is applied to both the header image and its overlay, so the two
        // always share the full-width 4:10 size.
        ViewGroup.LayoutParams layoutParams = titlePic.getLayoutParams();
        layoutParams.width = DPIUtil.getWidth(this);
        layoutParams.height = baseRatio * DPIUtil.getWidth(this) / denominator;
        titlePic.setLayoutParams(layoutParams);
        titlePicMeng.setLayoutParams(layoutParams);
        titleView = findViewById(R.id.inventory_detail_title);

        authorPic = findViewById(R.id.iv_author);
        authorName = findViewById(R.id.inventory_detail_author_name);
        followBtn = findViewById(R.id.inventory_detail_follow);
        descriptionView = findViewById(R.id.inventory_detail_des);
        skusContainer = findViewById(R.id.inventory_detail_skus);

        authorPicBig = findViewById(R.id.inventory_detail_author_pic_big);
        authorNameBig = findViewById(R.id.inventory_detail_author_name_big);
        authorAchievementBig = findViewById(R.id.inventory_detail_author_chengjiu_big);
        followBtnBig = findViewById(R.id.inventory_detail_follow_big);

        findViewById(R.id.title_back).setOnClickListener(this);
        shareIcon = (ImageView) findViewById(R.id.iv_title_share);
        findViewById(R.id.inventory_detail_author).setOnClickListener(this);
        findViewById(R.id.inventory_detail_author_big).setOnClickListener(this);
        moreListContainer = findViewById(R.id.inventory_detail_more_list);

        // 购物车
        cartController.bindViews((TextView) findViewById(R.id.inventory_cart_count), findViewById(R.id.inventory_cart_list));
        findViewById(R.id.inventory_cart_click).setOnClickListener(this);

        footerBar = findViewById(R.id.footer_bar);
        footerDivider = findViewById(R.id.footer_bar_div);

        // footer share
        shareImage = findViewById(R.id.iv_inventory_share);
        shareLayout = findViewById(R.id.layout_inventory_share);
        enjoyBtn = findViewById(R.id.inventory_enjoy);

        shareLayout.setOnClickListener(this);

        // Tracking is started in onResume and stopped in onStop.
        exposureTracker = new ExposureTracker(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exposureTracker != null) {
            // Restarted each time the screen comes back to the foreground, to pair with the stop
            // in onStop.
            exposureTracker.startTracking();
        }
        if (cartController != null) {
            // Refreshed on each resume, so the cart count reflects items changed on other screens,
            // such as the cart page opened from the footer.
            cartController.refresh();
        }
        // The page parameter joins the id, channel and in-station type with underscores, for
        // example "123_home_0".
        JDMtaUtils.sendPagePv(getThisActivity(), "com.weltetia.app.mall.inventory.view.activity.InventoryDetailActivity", inventoryId + "_" + channel + "_" + inStationType, "DiscoverListDetail", "");
    }

    public String getPageParam() {
        return inventoryId;
    }

    private void handleIntent(Intent intent) {
        // hide the scrollView, and Scroll the scrollView to the top
        scrollView.setVisibility(View.INVISIBLE);
        // Reset to the top so a list opened through onNewIntent does not start at the previous
        // list's scroll position.
        scrollView.scrollTo(0, 0);

        String clickUrl = null;
        if (intent != null) {
            inventoryId = intent.getStringExtra("id");
            testId = intent.getStringExtra("testId");
            channel = intent.getExtras().getString("channel", "");
            clickUrl = intent.getExtras().getString("clickUrl");
            // isInstation defaults to true, which maps to 0. Only an explicit false gives 1.
            inStationType = !intent.getExtras().getBoolean("isInstation", true) ? 1 : 0;
            hideFloor = intent.getExtras().getBoolean("isHideFloor", false);
        }
        // Paired with onDetailDestroyed in onDestroy. A retry or a new Intent calls this again for
        // the current id.
        GoodStuffManager.getInstance().onDetailOpened(inventoryId);

        // hide the footer bar
        if (hideFloor) {
            footerDivider.setVisibility(View.GONE);
            footerBar.setVisibility(View.GONE);
            // The bottom padding is dropped to 0 so content reaches the screen bottom without the
            // footer. onDetailLoaded sets the footer and padding again from the entity's
            // hiddenTabBar.
            scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), 0);
        }

        if (getThisActivity() instanceof BaseActivity) {
            // A new interactor is built for each Intent and each retry, using that Intent's
            // clickUrl and channel.
            detailLoader = new InventoryDetailInteractor((BaseActivity) getThisActivity(), clickUrl, channel);
            detailLoader.loadDetail(inventoryId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Wires one of the two follow buttons so that a click on it pushes !haveFollowed to the twin
     * button and records the tracking id. It is called twice with the roles swapped, so each
     * button mirrors the other. The enable check always returns true.
     */
    private void bindFollowBtn(final FaXianFollowBtn thisView, final FaXianFollowBtn otherView, final InventoryDetailEntity entity, final String mtaFollowId) {
        thisView.customFollowUtil.setoutSideViewEnabled(new CustomFollowUtil.FollowEnabled() {
            @Override
            public boolean isEnabled() {
                return true;
            }
        });

        // Seeds the button from the loaded follow state and author id.
        thisView.setFollow(this, entity.hasfollowed, entity.authorId);
        thisView.customFollowUtil.setOnFollowStateChangeObservable(new CustomFollowUtil.OnFollowStateChangeObservable() {
            @Override
            public void onFollowClick(View view, boolean haveFollowed) {
                // 更新另一个按钮的状态
                otherView.customFollowUtil.updateFollowByState(!haveFollowed);
                JDMtaUtils.onClickWithPageId(getThisActivity(), mtaFollowId,
                        "com.weltetia.app.mall.inventory.view.activity.InventoryDetailActivity", "DiscoverListDetail");
            }
        });
    }


    /**
     * Shows at most three recommended lists, each with three square thumbnails of itemSize, and
     * dividers only between rows. For example, five recommendations give three rows and two
     * dividers. The section is hidden when hideFloor is set or the array is null or empty. Tapping
     * a row starts another instance of this activity with that list's id.
     */
    private void renderRecommend(LayoutInflater inflater, final InventoryDetailEntity entity) {
        if (hideFloor || entity.recommend == null || entity.recommend.size() <= 0) {
            moreInventoryView.setVisibility(View.GONE);
        } else {
            moreListContainer.removeAllViews();
            final int count = entity.recommend.size() > 3 ? 3 : entity.recommend.size();
            for (int i = 0; i < count; i++) {
                final JDJSONObject obj = entity.recommend.optJSONObject(i);
                // Image paths from summaryList are appended to imghost, one per thumbnail slot.
                final JDJSONArray arr = obj.optJSONArray("summaryList");
                View root = inflater.inflate(R.layout.layout_inventory_list_item, null);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getThisActivity(), InventoryDetailActivity.class);
                        intent.putExtra("id", obj.optString("id"));
                        startActivity(intent);
                    }
                });
                TextView titleView = root.findViewById(R.id.tv_inventory_item_title);
                TextView summaryView = root.findViewById(R.id.tv_inventory_item_summary);
                TextView authorNameView = root.findViewById(R.id.tv_inventory_item_author_name);
                TextView authorDesView = root.findViewById(R.id.tv_inventory_item_author_des);
                TextView pageviewView = root.findViewById(R.id.tv_inventory_item_pageview);
                String host = entity.imghost;
                int[] ids = new int[]{R.id.inventory_item_img1, R.id.inventory_item_img2, R.id.inventory_item_img3};
                ViewGroup.LayoutParams layoutParams = null;
                for (int j = 0; j < ids.length; j++) {
                    SimpleDraweeView img = root.findViewById(ids[j]);
                    // The first thumbnail's params are resized to an itemSize square once, and
                    // that same object is then applied to all three slots.
                    if (layoutParams == null) {
                        layoutParams = img.getLayoutParams();
                        layoutParams.height = layoutParams.width = itemSize;
                    }
                    JDImageUtils.displayImage(arr.size() > j ? host + arr.optString(j) : "", img);
                    img.setLayoutParams(layoutParams);
                }
                SimpleDraweeView authorpic = root.findViewById(R.id.iv_inventory_item_author_pic);

                titleView.setText(obj.optString("mainTitle"));
                // Uses subTitle when it is present, and otherwise falls back to the "desc" field.
                summaryView.setText(obj.optString(TextUtils.isEmpty(obj.optString("subTitle")) ? "desc" : "subTitle"));
                TextFormatUtil.displayAvatar(entity.imghost + obj.optString("authorPic"), authorpic);
                AuthorTextUtil.setAuthorName(authorNameView, obj.optString("authorName"));
                authorDesView.setText(TextFormatUtil.formatGoodsNum(obj.optString("goodsNum")));
                pageviewView.setText(TextFormatUtil.formatPageView(obj.optString("pageView")));
                moreListContainer.addView(root);
                // A divider between shown items, none after the last one shown.
                if (i != count - 1) {
                    View div = inflater.inflate(R.layout.layout_inventory_div, null);
                    moreListContainer.addView(div);
                }
                FontsUtil.changeTextFont(authorDesView, 4098);
                FontsUtil.changeTextFont(pageviewView, 4098);
            }
        }
    }

    /**
     * Lays out products two per row. An even index inflates a new row and fills slot 1. An odd
     * index fills slot 2, makes it visible and adds the row. For example, five products give rows
     * (0,1), (2,3) and (4). An empty skus array leaves the container empty.
     */
    private void renderSkus(LayoutInflater inflater, final InventoryDetailEntity entity) {
        skusContainer.removeAllViews();
        View root = null;
        for (int i = 0; i < entity.skus.size(); i++) {
            final JDJSONObject obj = entity.skus.optJSONObject(i);
            if ((i & 1) == 0) {
                root = inflater.inflate(R.layout.layout_inventory_detail_sku, null);
                View skuView = root.findViewById(R.id.ll_skus_row1);
                View cartIcon = root.findViewById(R.id.inventory_detail_cart1);
                SimpleDraweeView skuPic = root.findViewById(R.id.inventory_detail_sku_pic1);
                TextView skuDes = root.findViewById(R.id.inventory_detail_sku_des1);
                TextView skuPrice = root.findViewById(R.id.inventory_detail_sku_price1);
                FontsUtil.changeTextFont(skuPrice, 4097);
                TextView skuPrivilege = root.findViewById(R.id.inventory_detail_sku_tag1);
                root.findViewById(R.id.price_tag_content1);
                bindSkuItem(skuView, entity, obj, cartIcon, skuPic, skuDes, skuPrice, skuPrivilege);

                // With an odd count, the last product lands in slot 1 and no odd index follows to
                // add the row, so the row is added here.
                if (i == entity.skus.size() - 1) {
                    skusContainer.addView(root);
                }
            } else if (root != null) {
                View skuView = root.findViewById(R.id.ll_skus_row2);
                skuView.setVisibility(View.VISIBLE);
                View cartIcon = root.findViewById(R.id.inventory_detail_cart2);
                SimpleDraweeView skuPic = root.findViewById(R.id.inventory_detail_sku_pic2);
                TextView skuDes = root.findViewById(R.id.inventory_detail_sku_des2);
                TextView skuPrice = root.findViewById(R.id.inventory_detail_sku_price2);
                FontsUtil.changeTextFont(skuPrice, 4097);
                TextView skuPrivilege = root.findViewById(R.id.inventory_detail_sku_tag2);
                root.findViewById(R.id.price_tag_content2);
                bindSkuItem(skuView, entity, obj, cartIcon, skuPic, skuDes, skuPrice, skuPrivilege);
                skusContainer.addView(root);
            }
        }
    }

    /**
     * Binds one product cell. It sizes the square picture, sets the title and formatted price, and
     * shows the privilege tag only when it fits beside the price. Tapping the cell opens item
     * detail with the sku and privilege. Tapping the cart icon adds one unit through
     * cartController.
     */
    private void bindSkuItem(View root, final InventoryDetailEntity entity, final JDJSONObject obj, View carticon, SimpleDraweeView skuPic, TextView skuDes,
                             TextView skuPrice, TextView skuPrivilege) {
        carticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cartController.addToCart(obj.optString("sku"), obj.optString("title"), entity.imghost + obj.optString("img"), obj.optString("alias"), obj.optDouble("price"), 1);
            }
        });

        ViewGroup.LayoutParams params = skuPic.getLayoutParams();
        // Half of the screen width after 16dp of gutters. For example, at 1080 px with density 3:
        // (1080 - 12 - 36) / 2 = 516 px.
        int width = (DPIUtil.getWidth(this) - DPIUtil.dip2px(4) - DPIUtil.dip2px(12)) / 2;
        params.width = width;
        params.height = width;
        skuPic.setLayoutParams(params);
        JDImageUtils.displayImage(entity.imghost + obj.optString("img"), skuPic);
        skuDes.setText(obj.optString("title"));
        skuPrice.setText(TextFormatUtil.formatPrice(obj.optString("price")));

        String privilegeStr = obj.optString("privilege");
        // A missing value and the literal text "null" are both treated as having no tag.
        if (!TextUtils.isEmpty(privilegeStr) && !"null".equals(privilegeStr)) {
            int fillParentWidth = (DPIUtil.getWidth(this) - DPIUtil.dip2px(4)) / 2;
            // Space left in the half-width cell after 45dp of fixed content. The tag is shown only
            // if the price text plus 3.5dp, plus the tag text, its paddings and 2 px, fits inside
            // this width.
            int nameAndPicWidth = fillParentWidth - DPIUtil.dip2px(6) - DPIUtil.dip2px(20) - DPIUtil.dip2px(19);
            float priceWidth = skuPrice.getPaint().measureText(skuPrice.getText().toString()) + DPIUtil.dip2px(3.5f);
            float tagContentWidth = skuPrivilege.getPaint().measureText(privilegeStr) + skuPrivilege.getTotalPaddingLeft() + skuPrivilege.getTotalPaddingRight() + 2;
            if (priceWidth + tagContentWidth < nameAndPicWidth) {
                skuPrivilege.setVisibility(View.VISIBLE);
                skuPrivilege.setText(privilegeStr);
            } else {
                // INVISIBLE rather than GONE, so the tag still keeps its layout space.
                skuPrivilege.setVisibility(View.INVISIBLE);
            }
        } else {
            // Cleared so the item-detail jump sends an empty privilege when there is none. A tag
            // hidden only for lack of width still sends its text.
            privilegeStr = "";
            skuPrivilege.setVisibility(View.INVISIBLE);
        }
        final String privilege = privilegeStr;
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("skuId", obj.optString("sku"));
                bundle.putString("privilege", privilege);
                JumpUtil.execJumpByDes("goItemDetail", getThisActivity(), bundle);
            }
        });
    }

    /**
     * Handles three outcomes. Success fills the whole screen and returns. Offline shows a toast
     * and closes the screen. Any other message shows the failure layout, whose reload reruns
     * handleIntent with the current Intent.
     */
    @Override
    public final void onDetailLoaded(DetailEvent event) {
        // 收起失败布局
        netFailLayout.closeFail();

        if (InventoryStatus.messages.success.equals(event.getMessage())) {

            // 已加载成功
            enjoyNum = event.enjoyNum;
            shareCount = event.shareCount;
            giftShare = event.giftShare;
            shareIcon.setImageResource(giftShare ? R.mipmap.inventory_share_gift : R.mipmap.inventory_share);
            // The title share icon gets its click handler only here, after a successful load.
            shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareInventory();
                }
            });
            boolean enjoyed = event.enjoyed;

            // Only the value 1 hides the footer. Any other value shows it, even when hideFloor hid
            // it in handleIntent. The 43dp padding keeps the last content above the footer.
            boolean hideFooterBar = event.entity.hiddenTabBar == 1;
            footerBar.setVisibility(hideFooterBar ? View.GONE : View.VISIBLE);
            footerDivider.setVisibility(hideFooterBar ? View.GONE : View.VISIBLE);
            scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), hideFooterBar ? 0 : DPIUtil.dip2px(43));

            // footer 分享icon
            JDImageUtils.displayImage(giftShare ?
                    "res:///" + R.mipmap.bottom_share_with_gift
                    : "res:///" + R.mipmap.faxian_article_share, shareImage);

            // enjoy
            enjoyBtn.setData(new FXEnjoyBtn.EnjoyEntity(enjoyed ? 1 : 0, inventoryId, enjoyNum + ""), new FXEnjoyBtn.OnNetWorkDoneObservable() {
                @Override
                public void onFavorComplete(boolean success) {
                }
            });
            final InventoryDetailEntity entity = event.entity;

            // Undoes the hide from handleIntent now that the content is filled.
            scrollView.setVisibility(View.VISIBLE);
            scrollView.smoothScrollTo(0, 0);

            this.authorId = entity.authorId;
            this.style = entity.style;
            this.authorJump = entity.authorJump;
            // Built only on success. shareInventory does nothing while shareInfo is still null.
            shareInfo = new ShareInfo();
            shareInfo.setTitle(entity.mainTitle);
            shareInfo.setIconUrl(entity.imghost + entity.inventoryImg);
            shareInfo.setSummary(entity.description);
            shareInfo.setUrl(entity.shareUrl);

            // Image-share info combines a fixed logo and slogan with the list's icon, title and
            // summary.
            ShareImageInfo sInfo = new ShareImageInfo("https://images.example/share/logo.png", "网罗超值好货",
                    shareInfo.getIconUrl(), shareInfo.getTitle(), shareInfo.getSummary());
            shareInfo.setShareImageInfo(sInfo);

            titleView.setText(entity.mainTitle);
            // The two follow buttons are bound with swapped roles and separate tracking ids, so
            // following from either one updates both.
            bindFollowBtn(followBtn, followBtnBig, entity, "Discover_ListDetailFollow");
            bindFollowBtn(followBtnBig, followBtn, entity, "Discover_ListDetailBottomFollow");
            // 初始化数据
            followBtn.setFollow(this, entity.hasfollowed, entity.authorId);

            JDImageUtils.displayImage(entity.imghost + entity.inventoryImg, titlePic);

            TextFormatUtil.displayAvatar(entity.imghost + entity.authorPic, authorPic);

            authorName.setText(entity.authorName);
            authorNameBig.setText(entity.authorName);
            descriptionView.setText(entity.description);
            LayoutInflater inflater = LayoutInflater.from(getThisActivity());

            renderSkus(inflater, entity);

            authorNameBig.setText(entity.authorName);
            TextFormatUtil.displayAvatar(entity.imghost + entity.authorPic, authorPicBig);
            // 成就拼装
            authorAchievementBig.setText(TextFormatUtil.formatFollowNums(entity.followNums) + TextFormatUtil.formatCount(entity.authorInventoryNum, "清单"));
            renderRecommend(inflater, entity);
            // Sent in onStop only when non-empty, so a screen that never loaded successfully sends
            // no exposure data.
            exposureParams = exposureTracker.getExposureParams(entity);
            return;
        } else if (InventoryStatus.messages.offline.equals(event.getMessage())) {
            // A list reported as offline closes the screen instead of offering a retry.
            showToast("该清单已下线，换一个看看");
            finish();
            return;
        }

        // 加载失败
        netFailLayout.showFail(new CustomNetFailLayout.OnReloadListener() {
            @Override
            public void onReload() {
                // 重新加载
                handleIntent(getIntent());
            }
        });
    }

    @Override
    protected void onStop() {
        // Each stop after a successful load sends exposure data built from authorId, inventoryId,
        // style and the tracker parameters.
        super.onStop();
        if (exposureTracker != null) {
            exposureTracker.stopTracking();
        }
        if (!TextUtils.isEmpty(this.exposureParams)) {
            JDMtaUtils.sendExposureData(this, "com.weltetia.app.mall.inventory.view.activity.InventoryDetailActivity", "DiscoverListDetail", "", "DiscoverListDetail_ActivityExpo",
                    CustomMtaUtil.zuhe(authorId, inventoryId, style, exposureParams), "", "", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // check enjoy state
        if (enjoyBtn != null && enjoyBtn.hasChanged()) {
            GoodStuffManager.getInstance().onEnjoyChanged(enjoyBtn.getInitHasEnjoy(), inventoryId, enjoyNum);
        }

        GoodStuffManager.getInstance().onDetailDestroyed(inventoryId);
    }

    @Override
    public final String getInventoryId() {
        return inventoryId;
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks by view id. Both author areas jump through the loaded authorJump but
        // record different tracking ids. The share layout uses the same path as the title share
        // icon.
        int i = v.getId();
        if (i == R.id.inventory_detail_author) {
            JumpUtil.execJump(getThisActivity(), authorJump, 4);
            JDMtaUtils.onClickWithPageId(getThisActivity(), "Discover_ListDetailWriter",
                    "com.weltetia.app.mall.inventory.view.activity.InventoryDetailActivity", "DiscoverListDetail");

        } else if (i == R.id.inventory_detail_author_big) {
            JumpUtil.execJump(getThisActivity(), authorJump, 4);
            JDMtaUtils.onClick(getThisActivity(), "Discover_ListDetailIntroduction",
                    "com.weltetia.app.mall.inventory.view.activity.InventoryDetailActivity", "DiscoverListDetail");

        } else if (i == R.id.title_back) {
            onBackPressed();

        } else if (i == R.id.inventory_cart_click) {
            JumpUtil.execJumpByDes("goCart", getThisActivity(), new Bundle());
            JDMtaUtils.onClickWithPageId(getThisActivity(), "Discover_ListDetail_MyShoppingCar",
                    "com.weltetia.app.mall.inventory.view.activity.InventoryDetailActivity", "DiscoverListDetail");

        } else if (i == R.id.layout_inventory_share) {
            shareInventory();

        }
    }

    /**
     * Uses the lottery share flow with "4" and the list id when giftShare is set, and otherwise
     * the plain share panel. The tracking string joins the id, testId and authorId, for example
     * "123_t1_9".
     */
    final void shareInventory() {
        if (shareInfo != null) {
            if (giftShare) {
                ShareUtil.lottery(getThisActivity(), shareInfo, "4", inventoryId);
            } else {
                ShareUtil.panel(getThisActivity(), shareInfo);
            }
            JDMtaUtils.onClickWithPageId(getThisActivity(), "Discover_ListShare",
                    "com.weltetia.app.mall.inventory.view.activity.InventoryDetailActivity", inventoryId + "_" + testId + "_" + authorId,
                    "DiscoverListDetail");
        }
    }

    /**
     * Left empty, so load progress is not shown by this view.
     */
    public void showProgress() {

    }

    public void hideProgress() {

    }

    /**
     * Always returns false.
     */
    public boolean isRetain() {
        return false;
    }
}
