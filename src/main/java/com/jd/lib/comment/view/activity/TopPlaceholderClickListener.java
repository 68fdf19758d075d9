/*
 * A tap on the area above the input goes to CommentActivity.finishComment; the tapped view is not
 * used.
 */
package com.jd.lib.comment.view.activity;

import android.view.View;

/**
 * A tap above the input leaves, keeping the text as the draft.
 */
final class TopPlaceholderClickListener implements View.OnClickListener {
    private final CommentActivity owner;

    TopPlaceholderClickListener(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CommentActivity.finishComment(owner);
    }
}
