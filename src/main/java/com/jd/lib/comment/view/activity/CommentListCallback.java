/*
 * Connects AllCommentListView's first-page callback to AllCommentActivity, so the comment input
 * can open only once the list has shown. The list fires this at most once per view.
 */
package com.jd.lib.comment.view.activity;

import com.jd.lib.comment.view.widget.comment.AllCommentListView;

/**
 * Once the comments are shown, the input opens if the screen was asked to show it.
 */
final class CommentListCallback implements AllCommentListView.Callback {
    private final AllCommentActivity owner;

    CommentListCallback(AllCommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded() {
        AllCommentActivity.showCommentInput(owner);
    }
}
