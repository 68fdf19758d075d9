/*
 * Shows a topic as a vertical pager of detail pages, with a column of dots marking the current
 * page. The topic comes from intent extras in onCreate or onNewIntent. loadTopic asks
 * TopicDetailPresenter for its detail by id. showTopicList then builds a TopicPagerAdapter and the
 * dots, or shows the no-data tips, and showErrorView swaps in a retry page. onPageSelected keeps
 * the dots and currentIndex in step. The enter-product click uses currentIndex to log the page
 * being shown before opening TopicDetailProductAggregateActivity with every page.
 */
package com.jd.lib.goodstuff.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.entity.TopicEntity;
import com.jd.lib.goodstuff.model.entity.singleproduct.TopicDetailEntity;
import com.jd.lib.goodstuff.model.utils.MtaParams;
import com.jd.lib.goodstuff.mvp.adapter.TopicPagerAdapter;
import com.jd.lib.goodstuff.mvp.navigator.GoodStuffDetailNavigator;
import com.jd.lib.goodstuff.mvp.presenter.TopicDetailPresenter;
import com.jd.lib.goodstuff.mvp.view.TopicDetailView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.ShareUtil;
import com.weltetia.common.widget.VerticalViewPager;
import com.weltetia.common.widget.custom.ZanUtil;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看专题详情Activity
 */
public class TopicDetailActivity extends MvpBaseActivity<TopicDetailPresenter, GoodStuffDetailNavigator> implements ViewPager.OnPageChangeListener, View.OnClickListener, TopicDetailView {
    /**
     * 主题详情的纵向滑动VPagerView
     */
    private VerticalViewPager viewPager;
    /**
     * dots
     */
    private ImageView[] dots;
    /**
     * dots容器
     */
    private LinearLayout dotsLayout;
    /**
     * 点击查看商品列表按钮
     */
    private LinearLayout enterProductLayout;
    /**
     * 主题内容
     */
    private ArrayList<TopicDetailEntity> topicEntities;
    /**
     * VPagerView的适配器
     */
    private TopicPagerAdapter pagerAdapter;
    /**
     * 主题内容布局
     */
    private View contentView;
    /**
     * 获取传入参数
     */
    private Bundle extras;
    /**
     * 用于显示内容
     */
    RelativeLayout contentLayout;
    /**
     * 分享布局
     */
    private LinearLayout shareLayout;

    /**
     * 返回按钮
     */
    private SimpleDraweeView backIcon;
    /**
     * 顶部title
     */
    private RelativeLayout titleLayout;
    /**
     * 无数据提示页
     */
    private LinearLayout errorTipsLayout;
    private SimpleDraweeView tipImage;
    private TextView tipText;
    private Button tipButton;
    /**
     * Static, so it holds the title from the last result loaded by any instance. It is written in
     * showTopicList.
     */
    public static String subjectTitle;
    @Override
    protected BaseNavigator createNavigator() {
        // No navigator is made; this screen opens the next one with startActivity and closes with
        // finish.
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new TopicDetailPresenter(this);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_goodstuff_topic_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page_id = "GoodStuff_ThemeDetail";

        contentLayout = (RelativeLayout) findViewById(R.id.topic_detail_content);
        // Inflated with no parent so it can be attached to contentLayout only when data arrives.
        // Its children are found through contentView.
        contentView = ImageUtil.inflate(R.layout.activity_goodstuff_topic_detail_content, null);
        dotsLayout = (LinearLayout) contentView.findViewById(R.id.ll_topic_detail_dots);
        viewPager = (VerticalViewPager) contentView.findViewById(R.id.vp_vertical);
        enterProductLayout = (LinearLayout) contentView.findViewById(R.id.ll_topic_detail_enter_product_detail);
        shareLayout = (LinearLayout)findViewById(R.id.ll_share);
        // The share click reads the presenter's share info and topic.id.
        shareLayout.setOnClickListener(this);
        backIcon = (SimpleDraweeView) findViewById(R.id.iv_topic_detail_back);
        backIcon.setOnClickListener(this);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_goodstuff_common_title);
        titleLayout.setOnClickListener(this);
        errorTipsLayout = (LinearLayout) findViewById(R.id.loading_error_tips_layout);
        tipImage = (SimpleDraweeView) findViewById(R.id.jd_tip_image);
        tipText = (TextView) findViewById(R.id.jd_tip_tv2);
        tipButton = (Button) findViewById(R.id.jd_tip_button);
        enterProductLayout.setOnClickListener(this);

        // Page changes reach onPageSelected, which moves the selected dot.
        viewPager.setOnPageChangeListener(this);

        extras = getIntent().getExtras();

        if (extras != null) {
            // A parcelled topic is used first. Otherwise a topic holding only the "id" extra is
            // built.
            topic = extras.getParcelable("topicEntity");
            if (topic == null) {
                topic = new TopicEntity();
                topic.id = extras.getString("id");
            }
        }

        loadTopic();
    }

    /**
     * 根据topic的id获取主题详情信息
     */
    private void loadTopic() {
        // No request is made without extras or when the topic id is empty.
        if (topic != null && !TextUtils.isEmpty(topic.id))
            getPresenter().requestTopicDetail(topic.id);

    }

    /**
     * 初始化Dots
     */
    private void initDots() {
        // One dot per page, replacing an earlier topic's dots. The new adapter starts at page 0,
        // so its dot starts selected.
        dotsLayout.removeAllViews();
        currentIndex = 0;
        // Sized from topicEntities, so showTopicList assigns it before calling this. It calls this
        // only for a non-empty list, so dots[0] exists.
        dots = new ImageView[topicEntities.size()];

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(TopicDetailActivity.this);
            dots[i].setImageResource(R.mipmap.topic_detail_dot_normal);//设置未选中的图标
            // setPadding takes pixels: 8 above and 8 below each dot.
            dots[i].setPadding(0, 8, 0, 8);
            dotsLayout.addView(dots[i]);
        }
        //设置当前选中项的图标
        dots[currentIndex].setImageResource(R.mipmap.topic_detail_dot_selected);
    }

    private int currentIndex;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //position越界或已是当前选中项时直接return
        if (position < 0 || position > dots.length - 1 || currentIndex == position) {
            return;
        }
        // Example: moving from page 0 to page 2 resets dot 0, selects dot 2, and sets currentIndex
        // to 2.
        dots[currentIndex].setImageResource(R.mipmap.topic_detail_dot_normal);
        dots[position].setImageResource(R.mipmap.topic_detail_dot_selected);

        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_topic_detail_enter_product_detail) {
            // currentIndex names the page shown, so the event carries that page's entity together
            // with the topic.
            JDMtaUtils.onClickWithPageId(this, "GoodStuffTheme_AllProduct", TopicDetailActivity.class.getName(), MtaParams.getTopicParam(topicEntities.get(currentIndex), topic), "__", "GoodStuff_ThemeDetail");
            Intent intent = new Intent(this, TopicDetailProductAggregateActivity.class);
            // Every page is passed as a parcelable list, with the presenter's subject title.
            intent.putParcelableArrayListExtra("topicDetailEntities", topicEntities);
            intent.putExtra("subjectTitle",getPresenter().getSubjectTitle());
            startActivity(intent);
        } else if (id == R.id.iv_topic_detail_back) {
            finish();
        } else if (id == R.id.ll_share) {
            ShareUtil.panel(this, getPresenter().getShareInfo());
            // Logs the topic id alone as the event parameter.
            JDMtaUtils.onClickWithPageId(this, "GoodStuffTheme_Share", TopicDetailActivity.class.getName(), topic.id, "__", "GoodStuff_ThemeDetail");
        }
    }

    /**
     * Set in onCreate and onNewIntent, and read by loadTopic, the adapter and the click handlers.
     */
    TopicEntity topic;

    //显示专题内容列表
    @SuppressWarnings("unchecked")
    public final void showTopicList(List<TopicDetailEntity> entities) {
        // Empty result: the tips layout is shown and sharing hidden, while contentView stays
        // detached.
        if (entities.size() == 0) {
            errorTipsLayout.setVisibility(View.VISIBLE);
            tipButton.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
            JDImageUtils.displayImage("res:///" + com.weltetia.common.R.drawable.joy_no_message_msg_center, tipImage);
            tipText.setText("暂时没有好东西，换个清单看看吧");
        } else {
            shareLayout.setVisibility(View.VISIBLE);
            // Clearing first removes the error view or an earlier copy of contentView, since a
            // child that still has a parent cannot be added.
            contentLayout.removeAllViews();
            contentLayout.addView(contentView);
            // Callers must pass an ArrayList. It is kept as one so onClick can put it in an Intent
            // with putParcelableArrayListExtra.
            topicEntities = (ArrayList<TopicDetailEntity>) entities;
            // Updates the static title from the presenter's topic info for this result.
            subjectTitle = getPresenter().getTopicInfo().title;
            if (topicEntities != null) {
                // A new adapter is built for each result, over these pages and the current topic.
                pagerAdapter = new TopicPagerAdapter(getSupportFragmentManager(), topicEntities, topic);
                viewPager.setAdapter(pagerAdapter);
                initDots();
            }
        }

    }

    private View errorView;

    public final void showErrorView() {
        // The first call inflates and wires the error page. Later calls reuse it.
        if (errorView == null) {
            errorView = ImageUtil.inflate(com.weltetia.common.R.layout.jd_common_state_page_01, null);
            errorRetryButton = (Button) errorView.findViewById(R.id.jd_tip_button);
            errorRetryButton.setText(R.string.loading_error_again);
            errorImage = (ImageView) errorView.findViewById(R.id.jd_tip_image);
            errorImage.setBackgroundResource(com.weltetia.common.R.drawable.y_03);
            ((TextView) errorView.findViewById(R.id.jd_tip_tv1)).setText(R.string.cart_error_fail);
            ((TextView) errorView.findViewById(R.id.jd_tip_tv2)).setText(R.string.cart_error_fail_check);

            // The retry listener holds this activity.
            errorRetryButton.setOnClickListener(new TopicErrorRetryListener(this));
        }

        // Replaces contentView if it was showing.
        contentLayout.removeAllViews();
        contentLayout.addView(errorView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

    }

    /**
     * 错误页面的重试按钮
     */
    private Button errorRetryButton;
    private ImageView errorImage;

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
        // Reads the new intent's extras, so the new topic replaces the old one before reloading.
        extras = intent.getExtras();
        // When the new intent has no extras, topic keeps its previous value and loadTopic requests
        // that same topic again.
        if (extras != null) {
            topic = extras.getParcelable("topicEntity");
            if (topic == null) {
                topic = new TopicEntity();
                topic.id = extras.getString("id");
            }
        }

        //重新加载topic
        loadTopic();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
