/*
 * Hosts a page that lists all comments for one article. It is built around a comment request
 * entity that comes from the intent or, failing that, is assembled from plain string extras.
 * onCreate completes the entity, registers an event listener under its soleTag, and then builds
 * the layout: a list view initialised with articleId and the entity, and an input footer inflated
 * from a view stub. The listener and onResume send click logs and the page view, and all of them
 * share the params from getPageParams. onDestroy releases the list view and unregisters the
 * listener under the same soleTag, while showCommentInput opens the input page at most once per
 * showSoftInput request.
 */
package com.jd.lib.comment.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.comment.view.widget.comment.AllCommentListView;
import com.jd.lib.comment.view.widget.comment.CommentEventManager;
import com.jd.lib.goodstuff.R;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.jump.JumpUtil;
import com.weltetia.common.widget.custom.CustomMtaUtil;
import com.weltetia.common.widget.custom.comment.CommentNetEntity;
import com.weltetia.common.widget.custom.comment.CommentsInputFooter;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.FontsUtil;

import java.util.UUID;

/**
 *  评论详情页，查看所有热门评论列表（全部评论）
 */
@Deprecated
public class AllCommentActivity extends BaseActivity {

    private LinearLayout listLayout;
    private ViewStub bottomStub;
    private AllCommentListView listView;
    private CommentsInputFooter inputFooter;

    private LinearLayout.LayoutParams listParams;
    LinearLayout headLayout;

    /**
     * Used as the first page param and as the parentId handed to the input page.
     */
    String articleId;
    CommentNetEntity netEntity; //评论接口数据实体

    /**
     * Starts from the isSoftInputVisible extra, is set by markSoftInputVisible, and is cleared by
     * showCommentInput once the input page opens.
     */
    boolean showSoftInput;

    /**
     * Sets the flag on the given activity and returns true in every case.
     */
    static boolean markSoftInputVisible(AllCommentActivity activity) {
        activity.showSoftInput = true;
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent activityIntent = getIntent();

        // A passed-in entity takes priority, and the separate extras below are read only when it
        // is absent.
        netEntity = activityIntent.getParcelableExtra("KEY_COMMENT_NETE_ENTITY");

        showSoftInput = activityIntent.getBooleanExtra("isSoftInputVisible", false);
        articleId = activityIntent.getStringExtra("articleId");

        if (netEntity == null) {
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                // Missing keys fall back to empty strings, so an entity is built whenever any
                // extras bundle exists, even an empty one.
                String eId = bundle.getString("eId", "");
                String channelId = bundle.getString("channelId", "");
                String id = bundle.getString("id", "");
                String businessId = bundle.getString("bId", "");

                // Each start of this kind passes its own random UUID string.
                netEntity = CommentNetEntity.getCommentNetEntity("8", eId, businessId , channelId, UUID.randomUUID().toString());
                // The id extra is stored as parentId and callReply is set false only on this newly
                // built entity, so a passed-in entity keeps its own values.
                netEntity.nextPageUse.parentId = id;
                netEntity.nextPageUse.callReply = false;
            }
        }

        // 无实体且无参数时跳过初始化
        if (netEntity != null) {
            // On every start, including one with a passed-in entity, the head positions are reset
            // to -1 and the offset to empty before listView.init receives the entity.
            netEntity.others.allCommentsHeadPos = -1;
            netEntity.others.hotCommentsHeadPos = -1;
            netEntity.requestParams.offset ="";

            // Registration happens only with an entity, and netEntity is not reassigned
            // afterwards, which is why every listener method below reads netEntity without a
            // check.
            CommentEventManager.getInstance().register(netEntity.nextPageUse.soleTag, new AllCommentListener());
        }

        // The base page-view flag is turned off, and onResume sends this page's view itself.
        isUseBasePV = false;
        // The layout must be set before the findViewById lookups below.
        setContentView(R.layout.activity_all_comment);

        // 返回
        ((SimpleDraweeView) findViewById(R.id.bn_discover_article_back)).setOnClickListener(new BackClickListener(this));
        // 标题
        FontsUtil.changeTextFont((TextView) findViewById(R.id.tv_title), 4097);

        headLayout = (LinearLayout) findViewById(R.id.ll_all_comment_head);

        listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listLayout = (LinearLayout) findViewById(R.id.ll_all_comment);
        // The list view is created in code and added to the container, filling it in both
        // directions.
        listView = new AllCommentListView(this);
        listLayout.addView(listView, listParams);

        // articleId and netEntity can both be null here when the intent carried neither.
        listView.init(articleId, netEntity);
        listView.setCallback(new CommentListCallback(this));

        // 底部输入框
        bottomStub = (ViewStub) findViewById(R.id.vs_all_comment_bottom);
        // The footer wraps the view stub, and showAtBottom receives a listener bound to this
        // activity.
        inputFooter = new CommentsInputFooter(bottomStub);
        inputFooter.showAtBottom(new InputFooterListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The page view is sent on every resume, not only on first creation, with the page params.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //页面pv
        JDMtaUtils.sendPagePv(this, this, getPageParams(), "DiscoverAllContent", "");
    }

    /**
     * Same articleId and style pair as the page view, used by every click log on this page. Without
     * an entity the style is empty.
     */
    public final String getPageParams(){
        return CustomMtaUtil.zuhe(articleId, netEntity == null ? "" : netEntity.nextPageUse.style);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (listView != null) {
            listView.destroy();
        }

        // Must use the same soleTag as the register call in onCreate, which an entity-less start skips.
        if (netEntity != null) {
            CommentEventManager.getInstance().unregister(netEntity.nextPageUse.soleTag);
        }
    }

    // 需要弹出输入框时，跳转到评论输入页
    static void showCommentInput(AllCommentActivity activity) {
        // The flag is cleared before jumping, so one request opens the input page at most once.
        // The input page gets articleId as parentId and source_key 1. It needs the entity, so a
        // page started without one opens nothing.
        if (activity.showSoftInput && activity.netEntity != null) {
            activity.showSoftInput = false;
            activity.netEntity.nextPageUse.parentId = activity.articleId;
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_COMMENT_NETE_ENTITY", activity.netEntity);
            bundle.putInt("source_key", 1);
            JumpUtil.execJumpByDes("faxian_comment_input", activity, bundle);
        }
    }

    /**
     * Each callback logs one click under page id DiscoverAllContent using getPageParams; only the
     * event name, the page name and the third argument differ.
     */
    private final class AllCommentListener extends CommentEventManager.Listener {

        @Override
        public void onSend() {
            // 评论+1
            JDMtaUtils.onClickWithPageId(AllCommentActivity.this, "Discover_AllContentCommentSend" ,
                    AllCommentActivity.class.getSimpleName() , "" , getPageParams() , "DiscoverAllContent");
        }

        @Override
        public void onReply() {
            // 点击回复
            JDMtaUtils.onClickWithPageId(AllCommentActivity.this, "Discover_AllContentCommentReply" ,
                    AllCommentActivity.class.getSimpleName() , "" , getPageParams() , "DiscoverAllContent");
        }

        @Override
        public void onLike(String commentId) {
            // 点赞
            JDMtaUtils.onClickWithPageId(AllCommentActivity.this, "Discover_AllContentCommentLike" ,
                    AllCommentActivity.class.getSimpleName() , commentId , getPageParams() , "DiscoverAllContent");
        }

        @Override
        public void onUnfold() {
            // 点击展开文字
            JDMtaUtils.onClickWithPageId(AllCommentActivity.this, "Discover_AllContentCommentUnfold" ,
                    AllCommentActivity.class.getSimpleName() , "" , getPageParams() , "DiscoverAllContent");
        }

        /**
         * The third argument combines the entity's authorId with the deleted comment's id.
         */
        @Override
        public void onDelete(String commentId) {
            // 删除评论
            JDMtaUtils.onClickWithPageId(AllCommentActivity.this, "Discover_AllContentCommentDelete" ,
                    AllCommentActivity.class.getSimpleName() , CustomMtaUtil.zuhe(netEntity.nextPageUse.authorId, commentId) ,
                    getPageParams() , "DiscoverAllContent");
        }

        /**
         * Unlike the other callbacks, this log uses DiscoverArticleActivity2 as the page name.
         */
        @Override
        public void onPublisherClick(String commentId) {
            // 点击评论人头像/昵称跳转
            JDMtaUtils.onClickWithPageId(AllCommentActivity.this, "Discover_AllContentCommentPublisher" ,
                    "DiscoverArticleActivity2" , CustomMtaUtil.zuhe(netEntity.nextPageUse.authorId, commentId) ,
                    getPageParams() , "DiscoverAllContent");
        }

    }

}
