/*
 * Applies a successful like toggle to the product page. The state and count are kept in the
 * presenter, and the count text and like icon are redrawn from them.
 */
package com.jd.lib.goodstuff.view.activity;

import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.model.utils.LikeCountBinder;
import com.jd.lib.goodstuff.mvp.presenter.SingleProductPresenter;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.widget.custom.ZanUtil;

/**
 * A like toggle's outcome on the product page: the state, the count and the icon follow it.
 */
final class ZanLikeCallback implements ZanUtil.ZanListener {
    private final SingleProductDetailActivity owner;

    ZanLikeCallback(SingleProductDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onZanSuccess(int likeState) {
        SingleProductPresenter presenter = owner.getPresenter();
        // The count moves only when the state changes: state 0 with 7 likes and a success of 1
        // gives 8, and a second success of 1 leaves 8.
        if (presenter.getLikeState() != likeState) {
            presenter.setLikeCount(presenter.getLikeCount() + (likeState == 1 ? 1 : -1));
        }
        presenter.setLikeState(likeState);
        LikeCountBinder.setLikeCount(owner.likeCount, presenter.getLikeCount(), "");
        JDImageUtils.displayImage("res:///" + (likeState == 1 ? R.mipmap.topic_detail_like_selected : R.mipmap.topic_detail_like_normal), owner.likeIcon);
    }
}
