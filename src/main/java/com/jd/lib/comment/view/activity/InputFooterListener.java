/*
 * A tap on the list footer's input first marks the soft input as visible and then opens the
 * comment input. Because of that order, showCommentInput already sees the mark.
 */
package com.jd.lib.comment.view.activity;

import com.weltetia.common.widget.custom.comment.CommentsInputFooter;

/**
 * A tap on the input footer opens the comment input.
 */
final class InputFooterListener implements CommentsInputFooter.OnInputClickListener {
    private final AllCommentActivity owner;

    InputFooterListener(AllCommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onInputClick() {
        AllCommentActivity.markSoftInputVisible(owner);
        AllCommentActivity.showCommentInput(owner);
    }
}
