/*
 * Handles a comment row's expandable text. Expanding marks the bound entity as expanded and logs
 * an unfold click, while a tap on the text is passed to the row's own onClick.
 */
package com.jd.lib.comment.view.list.item;

import android.view.View;

import com.weltetia.common.widget.custom.comment.CommentExpandableView;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class CommentExpandListener implements CommentExpandableView.OnExpandableClickListener {

    final CommentListItem owner;

    CommentExpandListener(CommentListItem item) {
        owner = item;
    }

    @Override
    public void onExpandView(View view, boolean textCollapse) {
        // The flag is stored on the entity, so it belongs to the comment data and not to the view.
        owner.data.hasExpand = true;
        JDMtaUtils.onClickWithPageId(view.getContext(), "Discover_CommentCommentUnfold"
                , "com.weltetia.app.mall.faxianV2.view.activity.CommentDetailActivity" , "" , owner.getPageParams() , "DiscoverComment");
    }

    @Override
    public void onClickText(View v) {
        // The row's onClick picks its action from this view's id.
        owner.onClick(v);
    }
}
