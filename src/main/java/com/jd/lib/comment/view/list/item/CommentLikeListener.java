/*
 * Logs like clicks on a comment row and, after a like request succeeds, posts a
 * TYPE_LIKE_SUCCESS_VIEW event to the default EventBus. That event carries the row's soleTag and
 * its entity under the key data. The click log combines the like state, the floor and the comment
 * id, alongside the row's page params.
 */
package com.jd.lib.comment.view.list.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.weltetia.common.widget.custom.CustomMtaUtil;
import com.weltetia.common.widget.custom.comment.CommentLikeView;
import com.weltetia.common.widget.custom.discovery.ArticleFragmentEvent;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import de.greenrobot.event.EventBus;

final class CommentLikeListener implements CommentLikeView.OnLikeViewClickListener {

    final CommentListItem owner;

    CommentLikeListener(CommentListItem item) { owner = item; }

    @Override
    public void onClickLikeView(View view, boolean isZan) {
        // isZan true gives type 0, and false gives type 1.
        String type = isZan ? "0" : "1";
        String pageId = "Discover_CommentLike"; // pageId

        // 一级评论为"0"，其余为"1"
        String floorNum = "0";
        // A comment whose id equals firstLevelCommentId is floor 0, and any other comment is floor
        // 1. For example, isZan true on comment c2 under first-level comment c1 logs zuhe of 0, 1
        // and c2.
        if (!TextUtils.equals(owner.data.id , owner.data.firstLevelCommentId)) {
            floorNum = "1";
        }

        // Holds the clicked comment's own id, owner.data.id.
        String parentId = owner.data.id;

        String pageParam = CustomMtaUtil.zuhe(type, floorNum, parentId);
        String pageName = "com.weltetia.app.mall.faxianV2.view.activity.CommentDetailActivity";

        // owner.getPageParams needs the row's entity set through withNetEntity beforehand.
        JDMtaUtils.onClickWithPageId(view.getContext(), pageId, pageName, pageParam
                , owner.getPageParams() , "DiscoverComment");

    }

    @Override
    public void onSuccess(String id, boolean isZan, int count) {
        // Posted only after the like request succeeds. The click itself only logs.
        ArticleFragmentEvent fragmentEvent = new ArticleFragmentEvent("TYPE_LIKE_SUCCESS_VIEW").setSoleTag(owner.data.soleTag);
        // The id, isZan and count arguments are not put into the bundle; only the row's entity
        // goes in.
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", owner.data);
        fragmentEvent.setBundle(bundle);
        EventBus.getDefault().post(fragmentEvent);
    }
}
