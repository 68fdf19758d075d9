/*
 * Applies a successful like toggle to the topic page's current product. Its hasLiked and likeNum
 * fields change first. Then the count text, with the "人说好" suffix, and the icon are redrawn.
 */
package com.jd.lib.goodstuff.view.fragment;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.utils.LikeCountBinder;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.widget.custom.ZanUtil;

/**
 * A like toggle's outcome on a topic page: the product's state, count and icon follow it.
 */
final class ZanCallback implements ZanUtil.ZanListener {
    private final TopicDetailFragment owner;

    ZanCallback(TopicDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onZanSuccess(int likeState) {
        // likeNum moves only on a real change: hasLiked 0 with 4 likes and a success of 1 gives 5,
        // and the same success again keeps 5.
        if (owner.currentEntity.hasLiked != likeState) {
            owner.currentEntity.likeNum += likeState == 1 ? 1 : -1;
        }
        owner.currentEntity.hasLiked = likeState;
        LikeCountBinder.setLikeCount(owner.likeNumView, owner.currentEntity.likeNum, "人说好");
        JDImageUtils.displayImage("res:///" + (likeState == 1 ? R.mipmap.topic_detail_like_selected : R.mipmap.topic_detail_like_normal), owner.likeIcon);
    }
}
