/*
 * Binds one comment entity to a row showing the avatar, name, author mark, like state, text,
 * publish time, and a delete button visible only to the comment's author. Each bind attaches new
 * like, expand and delete helpers that call back into this item, so a reused row refers to the
 * item it currently shows. Clicks on the name or avatar jump to the publisher and log a click.
 * Every other click posts an event tagged with the entity's soleTag on the default EventBus, as do
 * the helpers' success callbacks. Page params read the entity given to withNetEntity, which must
 * be set before any logged click.
 */
package com.jd.lib.comment.view.list.item;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.entity.JumpEntity;
import com.weltetia.common.jump.JumpUtil;
import com.weltetia.common.listui.AListItem;
import com.weltetia.common.listui.ViewHolder;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.widget.custom.CustomMtaUtil;
import com.weltetia.common.widget.custom.comment.CommentDeleteView;
import com.weltetia.common.widget.custom.comment.CommentEntity;
import com.weltetia.common.widget.custom.comment.CommentExpandableView;
import com.weltetia.common.widget.custom.comment.CommentLikeView;
import com.weltetia.common.widget.custom.comment.CommentNetEntity;
import com.weltetia.common.widget.custom.discovery.ArticleFragmentEvent;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import de.greenrobot.event.EventBus;

/**
 * 评论列表项
 */
public final class CommentListItem extends AListItem<CommentEntity, ViewHolder> implements View.OnClickListener {

    /**
     * The view fields are reassigned on every bind and stay null until the first bind, so
     * updateZan needs the row to have been bound.
     */
    private SimpleDraweeView authorImage;
    private CommentLikeView likeView;
    private CommentExpandableView contentView;
    private TextView publishTimeView;
    private CommentDeleteView deleteView;
    /**
     * Set only by withNetEntity and read by getPageParams.
     */
    private CommentNetEntity netEntity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Context context) {
        ViewHolder localHolder = (ViewHolder) holder;

        authorImage = (SimpleDraweeView) localHolder.getView(R.id.iv_author_img);
        likeView = (CommentLikeView) localHolder.getView(R.id.like_view);
        contentView = (CommentExpandableView) localHolder.getView(R.id.tv_comment);
        publishTimeView = (TextView) localHolder.getView(R.id.tv_comment_publish_time);

        deleteView = (CommentDeleteView) localHolder.getView(R.id.tv_delete_comment);

        publishTimeView.setOnClickListener(this);

        contentView.setOnExpandClickListener(new CommentExpandListener(this));
        likeView.setOnCommonLikeViewClickListener(new CommentLikeListener(this));
        deleteView.setOnDeleteViewClickListener(new CommentDeleteListener(this));

        // The default author drawable covers loading, a failed load and an empty avatar URI.
        JDImageUtils.displayImage(data.avatar, authorImage, new JDDisplayImageOptions()
                .showImageOnFail(com.weltetia.common.R.drawable.ic_fx_comment_default_author)
                .showImageForEmptyUri(com.weltetia.common.R.drawable.ic_fx_comment_default_author)
                .showImageOnLoading(com.weltetia.common.R.drawable.ic_fx_comment_default_author));

        // Rows with a jump target get the dark name color and a clickable name and avatar. Other
        // rows get the grey color and have those listeners cleared, so a reused view drops the
        // previous item's listener.
        if (data.daRenAndJump != null) {
            localHolder.setTextColor(R.id.tv_author_name, Color.parseColor("#252525"));
            localHolder.setOnClickListener(R.id.tv_author_name, this);
            localHolder.setOnClickListener(R.id.iv_author_img, this);
        } else {
            localHolder.setTextColor(R.id.tv_author_name, Color.parseColor("#86888A"));
            localHolder.setOnClickListener(R.id.tv_author_name, null);
            localHolder.setOnClickListener(R.id.iv_author_img, null);
        }

        localHolder.setText(R.id.tv_author_name, data.getNickName());
        // The author mark is visible only when isAuthor is set.
        localHolder.setVisible(R.id.tv_author_mark, data.isAuthor);

        likeView.initData(data);

        // 一级评论
        if (TextUtils.equals(data.id, data.firstLevelCommentId)) {
            // parentId is compared only when id differs from firstLevelCommentId, and equals is
            // called on it, so it must be non-null for replies. Both of these first branches show
            // the bare content with auto collapse on.
            contentView.setTextAutoCollapse(data.getContent() , true);

        } else if (data.parentId.equals(data.firstLevelCommentId)) { // 回复一级评论
            contentView.setTextAutoCollapse(data.getContent() , true);

        } else { // 有回复

            // Each user string is HTML-encoded before it goes into the markup. For content hi,
            // parent nick Ann and parent text ok, the result is hi//, then 回复Ann in a grey font
            // tag, then :ok.
            String name = "回复" + htmlText(data.getParentNickName());
            String reply = ":" + htmlText(data.getParentContent());

            String html = htmlText(data.getContent()) + "//"
                    + "<font color=\"#86888A\">" + name + "</font>"
                    + reply;

            contentView.setTextAutoCollapse(Html.fromHtml(html), true);
        }

        // The delete view is visible only for isCommentAuthor, but it is given the data either
        // way.
        localHolder.setText(R.id.tv_comment_publish_time, data.timeShow);
        localHolder.setVisible(R.id.tv_delete_comment, data.isCommentAuthor);
        deleteView.initData(data);
    }

    /**
     * String.valueOf accepts any value, and the result is escaped with TextUtils.htmlEncode so it
     * can sit inside the HTML string.
     */
    private static String htmlText(Object text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.discovery_comment_item;
    }

    @Override
    public void onClick(View v) {
        // The time label, text taps forwarded by the expand helper, and any view with another id
        // fall through to the event branch.
        int id = v.getId();

        if (id == R.id.tv_author_name || id == R.id.iv_author_img) {

            // The jump runs before the log. authorId is then read from the jump's params and stays
            // empty when the params are empty or the value is not a String.
            JumpUtil.execJump(v.getContext(), data.daRenAndJump, 4);

            JumpEntity jump = data.daRenAndJump;
            String authorId = "";

            if (jump != null && !TextUtils.isEmpty(jump.params) && !TextUtils.isEmpty("authorId")) {
                Object value = jump.getParamValue("authorId");

                if (value != null && value instanceof String) {
                    authorId = (String) value;
                }
            }

            // Logs the publisher's authorId with the first-level comment id, not this comment's
            // own id.
            JDMtaUtils.onClickWithPageId(v.getContext(), "Discover_CommentCommentPublisher"
                    , "com.weltetia.app.mall.faxianV2.view.activity.CommentDetailActivity"
                    , CustomMtaUtil.zuhe(authorId, data.firstLevelCommentId)
                    , getPageParams() , "DiscoverComment");
        } else {
            // Every other click posts an item click event tagged with soleTag.
            ArticleFragmentEvent fragmentEvent = new ArticleFragmentEvent(
                    "TYPE_CLICK_ITEM_VIEW").setSoleTag(data.soleTag);
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", data);
            fragmentEvent.setBundle(bundle);
            EventBus.getDefault().post(fragmentEvent);
        }
    }

    /**
     * Reads netEntity without a check, so withNetEntity must have been called. It combines eId,
     * style, channelId and businessId in that order.
     */
    String getPageParams(){
        return CustomMtaUtil.zuhe(data.eId
                , netEntity.nextPageUse.style
                , netEntity.requestParams.channelId
                , netEntity.requestParams.businessId);
    }

    /**
     * A non-matching id leaves the row untouched, so the same call can be made on every row and
     * only the matching one changes. A match stores the new state and refreshes the like view.
     */
    public void updateZan(String id, boolean isZan, int num) {
        if (isCommentId(id)) {
            data.isZaned = isZan;
            data.zanCount = num;
            likeView.initData(data);
        }
    }

    /**
     * Null-safe exact comparison with data.id, so two nulls count as a match.
     */
    public boolean isCommentId(String id) {
        if (TextUtils.equals(id, data.id)) {
            return true;
        }
        return false;
    }

    public boolean isHot() {
        return data.isHot;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public CommentListItem withNetEntity(CommentNetEntity entity){

        netEntity = entity;

        return this;
    }

}
