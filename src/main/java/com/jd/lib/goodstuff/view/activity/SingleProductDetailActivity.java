/*
 * Shows one product's detail. onCreate finds the views and then calls loadProduct, which reads the
 * product from the intent extras and asks SingleProductPresenter for its detail by id.
 * showProducts fills the screen from the returned entities or shows the no-data tips.
 * showErrorView swaps in a retry page. The content views sit in contentView, which is inflated on
 * its own and attached to contentLayout only when data arrives. Share, like and open-detail clicks
 * read their values from the presenter, and onNewIntent reloads the product into the same views.
 */
package com.jd.lib.goodstuff.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.entity.GoodStuffBaseEntity;
import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.jd.lib.goodstuff.model.utils.GridSpacingDecoration;
import com.jd.lib.goodstuff.model.utils.LikeCountBinder;
import com.jd.lib.goodstuff.model.utils.MtaParams;
import com.jd.lib.goodstuff.mvp.adapter.SingleProductAdapter;
import com.jd.lib.goodstuff.mvp.navigator.GoodStuffDetailNavigator;
import com.jd.lib.goodstuff.mvp.presenter.SingleProductPresenter;
import com.jd.lib.goodstuff.mvp.view.SingleProductView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.cps.CpsUnplGenerateInteractor;
import com.weltetia.common.deeplinkhelper.DeeplinkProductDetailHelper;
import com.weltetia.common.entity.ShareImageInfo;
import com.weltetia.common.entity.ShareInfo;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.ShareUtil;
import com.weltetia.common.widget.custom.ZanUtil;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.List;

/**
 * 查看单品详情Activity
 */
public class SingleProductDetailActivity extends MvpBaseActivity<SingleProductPresenter, GoodStuffDetailNavigator> implements View.OnClickListener,SingleProductView{
    /**
     * 单品内容布局
     */
    private View contentView;
    /**
     * 单品详情recyclerview
     */
    private RecyclerView recyclerView;
    /**
     * 用于显示内容
     */
    RelativeLayout contentLayout;
    /**
     * 返回按钮
     */
    private SimpleDraweeView backIcon;
    /**
     * 顶部title
     */
    private RelativeLayout titleLayout;
    /**
     * 分享文字、查看商品详情文字
     */
    private TextView shareText,gotoDetailText;
    /**
     * 分享布局
     */
    private LinearLayout shareLayout;
    /**
     * 分享icon
     */
    private SimpleDraweeView shareIcon;

    /**
     * 点赞布局
     */
    private RelativeLayout likeLayout;
    /**
     * 点赞icon
     */
    SimpleDraweeView likeIcon;
    /**
     * 点赞数字
     */
    TextView likeCount;

    @Override
    protected BaseNavigator createNavigator() {
        return new GoodStuffDetailNavigator();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is given this activity as its SingleProductView.
        return new SingleProductPresenter(this);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_goodstuff_single_product_detail;
    }

    /**
     * Left empty, so this activity shows no loading indicator of its own.
     */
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentLayout is the container that later holds either contentView or the error view,
        // never both.
        contentLayout = (RelativeLayout) findViewById(R.id.single_product_detail_content);
        // Inflated with no parent so it can be attached to and detached from contentLayout. Views
        // inside it are found through contentView, because it is not yet part of the window.
        contentView = ImageUtil.inflate(R.layout.activity_goodstuff_single_product_detail_content, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_single_product_detail_content);
        shareText = (TextView) findViewById(R.id.tv_topic_detail_share);
        // Only the share icon stays visible in the title; the text label is hidden from the start.
        shareText.setVisibility(View.GONE);
        backIcon = (SimpleDraweeView) findViewById(R.id.iv_topic_detail_back);
        likeLayout = (RelativeLayout) contentView.findViewById(R.id.ll_topic_detail_like);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_goodstuff_common_title);
        backIcon.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        likeIcon = (SimpleDraweeView) contentView.findViewById(R.id.iv_product_like);
        shareLayout = (LinearLayout)findViewById(R.id.ll_share);
        likeCount = (TextView) contentView.findViewById(R.id.tv_like_num);
        likeCount.setOnClickListener(this);
        shareIcon = (SimpleDraweeView) findViewById(R.id.iv_topic_detail_share);
        gotoDetailText = (TextView) contentView.findViewById(R.id.tv_goto_product_detail_text);
        // These views belong to the activity layout, not to contentView, so showProducts can show
        // them while contentView is still detached.
        errorTipsLayout = (LinearLayout) findViewById(R.id.loading_error_tips_layout);
        tipImage = (SimpleDraweeView) findViewById(R.id.jd_tip_image);
        tipText = (TextView) findViewById(R.id.jd_tip_tv2);
        tipButton = (Button) findViewById(R.id.jd_tip_button);
        shareIcon.setOnClickListener(this);
        gotoDetailText.setOnClickListener(this);
        setUseBasePV(false);
        // Called last, after every view field is assigned, so a result can use them.
        loadProduct();
    }

    /**
     * Builds product from the intent extras and requests its detail. From the author page, the
     * entity is rebuilt from id, skuId and srv. Otherwise a parcelled SingleProductEntity is used,
     * falling back to one holding only the id. No request is made without extras or when the id
     * is empty.
     */
    private void loadProduct() {
        // Reads getIntent, which onNewIntent updates with setIntent before calling this method
        // again.
        extras = getIntent().getExtras();
        if (extras != null) {
            boolean isFromAuthorPage = extras.getBoolean("isFromAuthorPage");
            if(isFromAuthorPage){
                product = new SingleProductEntity();
                product.id = extras.getString("id");
                product.sku = extras.getString("skuId");
                product.srv = extras.getString("srv");

            }else {
                product = extras.getParcelable("SingleProductEntity");
                if (product == null) {
                    product = new SingleProductEntity();
                    product.id = extras.getString("id");
                }
            }
        }

        // When extras are null, product keeps any earlier value, so a new intent without extras
        // requests the previous product again.
        if (product != null && !TextUtils.isEmpty(product.id))
            getPresenter().requestProductDetail(product.id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view on every resume, with getPageParam as the page parameter (the
        // product id, or an empty string before any product is set).
        JDMtaUtils.sendPagePv(this, getClass().getName(), getPageParam(), "GoodStuff_ProductDetail", "");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_topic_detail_back) {
            finish();
        } else if (id == R.id.iv_topic_detail_share) {
            // All share fields come from the presenter, so they reflect the last detail result it
            // holds.
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setIconUrl(getPresenter().getShareIconUrl());
            shareInfo.setUrl(getPresenter().getShareUrl());
            shareInfo.setTitle(getPresenter().getShareTitle());
            shareInfo.setSummary(getPresenter().getShareSummary());

            //设置卡片服务号
            ShareImageInfo shareImageInfo = new ShareImageInfo("https://cdn.example/images/share_logo.png",
                    "只挑好的", getPresenter().getShareImageUrl(), shareInfo.getTitle(), shareInfo.getSummary());
            // The image card reuses the title and summary already set on shareInfo, so those
            // setters must run before it is built.
            shareInfo.setShareImageInfo(shareImageInfo);
            ShareUtil.panel(SingleProductDetailActivity.this, shareInfo);
            JDMtaUtils.onClickWithPageId(this, "GoodStuffProduct_Share", SingleProductDetailActivity.class.getName(), MtaParams.getProductParam(product), "__", "GoodStuff_ProductDetail");
        } else if (id == R.id.ll_topic_detail_like || id == R.id.iv_product_like || id == R.id.tv_like_num) {
            // The count text listens from onCreate, but the like layout and icon get listeners
            // only in showProducts. This branch can therefore run before any detail has loaded.
            // The current state goes to ZanUtil, and the outcome is handled by a ZanLikeCallback
            // that holds this activity.
            int likeState =  getPresenter().getLikeState();
            ZanUtil.clickZan(SingleProductDetailActivity.this,2,getPresenter().getLikeId(),likeState,new ZanLikeCallback(this));

            JDMtaUtils.onClickWithPageId(this, "GoodStuffProduct_LikeProduct", SingleProductDetailActivity.class.getName(), MtaParams.getProductParam(product), "__", "GoodStuff_ProductDetail");
        } else if (id == R.id.tv_goto_product_detail_text) {
            // The click event is logged before navigating away.
            JDMtaUtils.onClickWithPageId(this, "GoodStuffProduct_CheckDetail", SingleProductDetailActivity.class.getName(), MtaParams.getProductParam(product), "__", "GoodStuff_ProductDetail");
            openProductDetail();
        }
    }

    //跳转到商品详情页
    public final void openProductDetail() {
        // Without a sku nothing happens: neither the CPS call nor the navigation.
        if (!TextUtils.isEmpty(getPresenter().getSkuId())) {
            String cpsId = getPresenter().getCpsId();
            String forward = getPresenter().getForwardParam();
            String skuId = getPresenter().getSkuId();
            CpsUnplGenerateInteractor.getData(skuId,cpsId,forward,getPresenter().getCpsExtParam(),product.id);
            try {
                // Long.parseLong throws NumberFormatException for a non-numeric sku. The catch
                // prints it and the user stays on this page.
                DeeplinkProductDetailHelper.startProductDetail(this, Long.parseLong(skuId), "",
                        null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //显示单品详情数据
    public final void showProducts(List<GoodStuffBaseEntity> entities) {
        // 判断是否有数据
        if (entities.size() == 0) {
            // Empty result: the tips layout is shown and its button hidden. Sharing is hidden too,
            // and contentView is never attached.
            errorTipsLayout.setVisibility(View.VISIBLE);
            tipButton.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
            JDImageUtils.displayImage("res:///" + com.weltetia.common.R.drawable.joy_no_message_msg_center, tipImage);
            tipText.setText("暂时没有好东西，换个清单看看吧");
        } else {
            shareLayout.setVisibility(View.VISIBLE);
            // The like layout and icon become clickable only once there is data to like.
            likeLayout.setOnClickListener(this);
            likeIcon.setOnClickListener(this);
            // Clearing first removes the error view or an earlier copy of contentView. Adding a
            // child that still has a parent would throw.
            contentLayout.removeAllViews();
            contentLayout.addView(contentView);
            // A new adapter is built for each result, around the current product.
            adapter = new SingleProductAdapter(this,product);
            adapter.setData(entities);
            recyclerView.setAdapter(adapter);
            // Three spans per row. The ProductSpanSizeLookup set below, given this manager,
            // decides how many spans each position takes.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(SingleProductAdapter.TYPE_MORE_RECOMMEND, 3, DPIUtil.getWidthByDesignValue720(5), 0, DPIUtil.getWidthByDesignValue720(4));
            // Added once: a later result reuses the decoration the first one added.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(gridSpacingDecoration);
            }
            gridLayoutManager.setSpanSizeLookup(new ProductSpanSizeLookup(this, gridLayoutManager));
            recyclerView.setLayoutManager(gridLayoutManager);

            // The count comes from the presenter and is bound with an empty string as the last
            // argument.
            LikeCountBinder.setLikeCount(likeCount,getPresenter().getLikeCount(),"");
            // Only states 0 and 1 set an icon. Any other value leaves the icon as it was.
            if(getPresenter().getLikeState()==0){
                JDImageUtils.displayImage("res:///"+R.mipmap.topic_detail_like_normal, likeIcon);
            }else if(getPresenter().getLikeState()==1){
                JDImageUtils.displayImage("res:///"+R.mipmap.topic_detail_like_selected, likeIcon);
            }

        }
    }

    /**
     * Inflated once by showErrorView and reused on later failures.
     */
    private View errorView;

    SingleProductAdapter adapter;

    /**
     * Set by loadProduct and read by the click handlers, the adapter and getPageParam.
     */
    SingleProductEntity product;

    private Bundle extras;


    //显示加载错误的页面
    public final void showErrorView() {
        // The first call inflates and wires the error page. Later calls reuse the same view and
        // listener.
        if (errorView == null) {
            errorView = ImageUtil.inflate(com.weltetia.common.R.layout.jd_common_state_page_01, null);
            errorRetryButton = (Button) errorView.findViewById(R.id.jd_tip_button);
            errorRetryButton.setText(R.string.loading_error_again);
            errorImage = (ImageView) errorView.findViewById(R.id.jd_tip_image);
            errorImage.setBackgroundResource(com.weltetia.common.R.drawable.y_03);
            ((TextView) errorView.findViewById(R.id.jd_tip_tv1)).setText(R.string.cart_error_fail);
            ((TextView) errorView.findViewById(R.id.jd_tip_tv2)).setText(R.string.cart_error_fail_check);

            // The retry listener holds this activity.
            errorRetryButton.setOnClickListener(new ErrorRetryListener(this));
        }

        // Replaces contentView if it was showing, so the error page fills the container alone.
        contentLayout.removeAllViews();
        contentLayout.addView(errorView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

    }

    /**
     * 错误页面的重试按钮
     */
    private Button errorRetryButton;
    private ImageView errorImage;

    //无数据时的提示页面
    private LinearLayout errorTipsLayout;
    private SimpleDraweeView tipImage;
    private TextView tipText;
    private Button tipButton;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求码273返回时重置点赞进行中的标记
        if(requestCode == 273){
            // isLikeInProgress is static on ZanUtil, so clearing it here affects every screen that
            // reads it.
            ZanUtil.isLikeInProgress = false;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in loadProduct would still return the old intent and reload
        // the old product.
        setIntent(intent);
        loadProduct();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getPageParam() {
        // Empty string until a product exists; onResume sends this value with the page view.
        return product != null ? product.id : "";
    }
}
