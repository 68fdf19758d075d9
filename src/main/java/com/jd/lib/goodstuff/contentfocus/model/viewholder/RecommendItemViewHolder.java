/*
 * Binds one recommended content card and opens its detail page on click. setContent fills the
 * image, video marker, text, invalid styling, author and like count, and sizes the card by its
 * position relative to the VHItemPos first and last positions. The content and state it stores are
 * read later by the click listener, so a click before any setContent does nothing. Clicks on
 * invalid content only post an event; valid ones navigate, cancel the guide tip and post an
 * EventBus event.
 */
package com.jd.lib.goodstuff.contentfocus.model.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.contentfocus.common.ContentFocusPreferenceUtil;
import com.jd.lib.goodstuff.contentfocus.common.GuideTipConstant;
import com.jd.lib.goodstuff.contentfocus.common.ToolsUtil;
import com.jd.lib.goodstuff.contentfocus.model.common.ContentFocusEvent;
import com.jd.lib.goodstuff.contentfocus.model.entity.RecommendContentEntity;
import com.jd.lib.goodstuff.contentfocus.model.state.ContentFocusState;
import com.jd.lib.goodstuff.contentfocus.model.state.VHItemPos;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.common.jump.JumpUtil;
import com.weltetia.common.widget.custom.CustomDAUUtil;
import com.weltetia.sdk.utils.DPIUtil;

import de.greenrobot.event.EventBus;

public class RecommendItemViewHolder extends RecyclerView.ViewHolder {
    Context context;
    ContentFocusState state;
    RecommendContentEntity content;
    private ViewGroup itemRootLl;
    private TextView title;
    private TextView invalidLabel;
    private SimpleDraweeView img;
    private SimpleDraweeView shade;
    private SimpleDraweeView videoLabel;

    private View itemDivider;
    private View itemBg;
    private View topSpace;
    private View bomSpace;

    private SimpleDraweeView likeIcon;
    SimpleDraweeView authorIcon;
    private TextView authorName;
    private TextView likeNum;

    private VHItemPos mRecommendPos;

    public RecommendItemViewHolder(View view, VHItemPos recommendPos) {
        super(view);
        mRecommendPos = recommendPos;
        initView();
        // jumpToDetailListener is a field initializer and has already run after super(view), so it
        // is non-null when it is attached here.
        initListener();
        context = view.getContext();
    }

    /**
     * If context, state or contentInfo is null, the method returns before touching any view,
     * leaving the previous binding visible.
     */
    public void setContent(RecommendContentEntity contentInfo, ContentFocusState state, int pos) {
        if (context == null || state == null || contentInfo == null) {
            return;
        }
        this.content = contentInfo;
        this.state = state;

        // pos ui style
        dealPosUiStyle(pos);

        // 1.contentImage
        if (img != null) {
            ToolsUtil.displayImage(contentInfo.contentImage, img);
        }

        // 2.videoImage: the label shows only for video content with its image
        videoLabel.setVisibility(View.GONE);
        // The label is hidden first so that a recycled holder does not keep the marker from
        // earlier video content.
        if (contentInfo.contentVideo) {
            if (shade != null) {
                shade.setVisibility(View.VISIBLE);
            }
            if (contentInfo.videoImage != null) {
                ToolsUtil.displayImage(contentInfo.videoImage, videoLabel);
                videoLabel.setVisibility(View.VISIBLE);
            }
        } else {
            if (shade != null) {
                shade.setVisibility(View.GONE);
            }
        }

        // 3.contentText
        if (title != null) {
            String contentText = contentInfo.contentText;
            if (!TextUtils.isEmpty(contentText)) {
                title.setText(contentText);
            } else {
                title.setText("");
            }
        }
        // A false contentStatus marks invalid content. Invalid cards always show the shade at
        // alpha 0.2. Valid cards only change its alpha to 0.04 and keep the visibility set above,
        // so a valid non-video card keeps the shade hidden.
        if (!contentInfo.contentStatus) {
            if (invalidLabel != null) {
                invalidLabel.setVisibility(View.VISIBLE);
            }
            if (title != null) {
                title.setTextColor(context.getResources().getColor(R.color._C5C5C5));
            }
            if (shade != null) {
                shade.setVisibility(View.VISIBLE);
                shade.setAlpha(0.2f);
            }
        } else {
            if (invalidLabel != null) {
                invalidLabel.setVisibility(View.GONE);
            }
            if (title != null) {
                title.setTextColor(context.getResources().getColor(R.color._232326));
            }
            if (shade != null) {
                shade.setAlpha(0.04f);
            }
        }

        // 4.followCount
        likeIcon.setImageResource(R.drawable.icon_content_focus_like_empty);

        // When authorInfo is null, the author icon and name keep whatever the previous binding
        // left in them.
        if (contentInfo.authorInfo != null) {
            // authorImage
            ToolsUtil.displayImage(contentInfo.authorInfo.authorImg, authorIcon, null, new JDImageLoadingListener() {
                @Override
                public void onLoadingFailed(String s, View view, JDFailReason jdFailReason) {
                    authorIcon.setImageResource(R.drawable.icon_content_focus_author);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                    authorIcon.setImageResource(R.drawable.icon_content_focus_author);
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                }

                @Override
                public void onLoadingStarted(String s, View view) {
                }
            });

            // authorName
            String auName = contentInfo.authorInfo.authorName;
            if (!TextUtils.isEmpty(auName)) {
                authorName.setText(auName);
            } else {
                authorName.setText("");
            }
        }
        likeNum.setText(contentInfo.followCount);
    }

    /**
     * setContent checks img, shade, title and invalidLabel for null but uses videoLabel, likeIcon,
     * authorIcon, authorName and likeNum directly, so the layout must provide those ids.
     */
    private void initView() {
        itemRootLl = (ViewGroup) itemView.findViewById(R.id.item_root_view);
        title = (TextView) itemView.findViewById(R.id.content_item_title);
        invalidLabel = (TextView) itemView.findViewById(R.id.content_item_invalid_label);
        img = (SimpleDraweeView) itemView.findViewById(R.id.content_item_image);
        videoLabel = (SimpleDraweeView) itemView.findViewById(R.id.content_video_label);
        shade = (SimpleDraweeView) itemView.findViewById(R.id.content_video_shade);

        itemDivider = itemView.findViewById(R.id.item_divider);
        itemBg = itemView.findViewById(R.id.item_bg);
        topSpace = itemView.findViewById(R.id.top_space);
        bomSpace = itemView.findViewById(R.id.bom_space);

        likeIcon = (SimpleDraweeView) itemView.findViewById(R.id.like_icon);
        authorIcon = (SimpleDraweeView) itemView.findViewById(R.id.author_icon);
        authorName = (TextView) itemView.findViewById(R.id.author_name);
        likeNum = (TextView) itemView.findViewById(R.id.like_num);
    }

    /**
     * With no position info, the layout keeps its XML styling. The casts require itemBg and img to
     * sit inside a ConstraintLayout.
     */
    private void dealPosUiStyle(int pos) {
        if (mRecommendPos == null) {
            return;
        }
        final ConstraintLayout.LayoutParams itemBgLp = (ConstraintLayout.LayoutParams) itemBg.getLayoutParams();
        final ConstraintLayout.LayoutParams imgLp = (ConstraintLayout.LayoutParams) img.getLayoutParams();

        // First card: 137dp background with top rounded corners, 10dp image margin, divider shown.
        if (this.mRecommendPos.firstPos == pos) {
            itemBgLp.height = DPIUtil.dip2px(137);
            imgLp.topMargin = DPIUtil.dip2px(10);
            itemBg.setBackgroundResource(R.drawable.shape_white_top_radius_12);
            itemDivider.setVisibility(View.VISIBLE);
            topSpace.setVisibility(View.GONE);
            bomSpace.setVisibility(View.GONE);
        }

        // Last card: 136dp with bottom rounded corners and no divider. When firstPos equals
        // lastPos, as for a single card, both blocks run and these last-card values win.
        if (this.mRecommendPos.lastPos == pos) {
            itemBgLp.height = DPIUtil.dip2px(136);
            imgLp.topMargin = DPIUtil.dip2px(6);
            itemBg.setBackgroundResource(R.drawable.shape_white_bottom_radius_12);
            itemDivider.setVisibility(View.GONE);
            topSpace.setVisibility(View.GONE);
            // The bottom spacer is shown only when this card is also the last of the whole list.
            bomSpace.setVisibility(this.mRecommendPos.wholeLastPos == pos ? View.VISIBLE : View.GONE);
        }
        // Middle card: 132dp plain white background, 6dp image margin, divider shown.
        if (this.mRecommendPos.firstPos != pos && this.mRecommendPos.lastPos != pos) {
            itemBgLp.height = DPIUtil.dip2px(132);
            imgLp.topMargin = DPIUtil.dip2px(6);
            itemBg.setBackgroundColor(Color.WHITE);
            itemDivider.setVisibility(View.VISIBLE);
            topSpace.setVisibility(View.GONE);
            bomSpace.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        itemRootLl.setOnClickListener(jumpToDetailListener);
    }

    private View.OnClickListener jumpToDetailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (content == null) {
                return;
            }
            // Invalid content does not navigate; the event carries the state's not-skip message
            // and fragment index.
            if (!content.contentStatus) {
                EventBus.getDefault().post(new ContentFocusEvent("ShowInvalid", state.getNotSkipMessage(), state.getFragmentIndex()));
                return;
            }

            // The DAU entity is only used by the fallback branch below, when no jump object is
            // present.
            CustomDAUUtil.DAUEntity dauEntity = new CustomDAUUtil.DAUEntity(content.contentSkipID);
            dauEntity.setArticleChannel("wodejingdong");
            dauEntity.setHideFloor(false);
            dauEntity.setInstation(true);
            if (content.jump != null) {
                JumpUtil.execJump(context, content.jump, -1);
            } else {
                CustomDAUUtil.toTargetPage(context, content.des, dauEntity);
            }
            // Runs after either navigation path, so every valid click cancels a pending guide tip
            // and reports the content id.
            cancelGuideTip();
            EventBus.getDefault().post(new ContentFocusEvent("JumpToDetailRecommend", content.contentId, state.getFragmentIndex()));
        }
    };

    /**
     * Acts only while the guide is flagged as shown: it posts GuideCancel, clears the static flag
     * and stores false through ContentFocusPreferenceUtil, so later calls do nothing.
     */
    final void cancelGuideTip() {
        if (GuideTipConstant.isGuideShow) {
            EventBus.getDefault().post(new ContentFocusEvent("GuideCancel", 0));
            GuideTipConstant.setIsGuideShow(false);
            ContentFocusPreferenceUtil.putJDContentFocusTips(false);
        }
    }
}
