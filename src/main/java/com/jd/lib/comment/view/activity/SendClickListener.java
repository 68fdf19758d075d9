/*
 * Send-button handler. It stops on empty text or on a send already in progress; otherwise it puts
 * the trimmed text into the shared entity and starts the send.
 */
package com.jd.lib.comment.view.activity;

import android.view.View;

/**
 * Send: an empty field only toasts (state 3); otherwise the text goes into the entity and is sent,
 * with sending off until the answer.
 */
final class SendClickListener implements View.OnClickListener {
    private final CommentActivity owner;

    SendClickListener(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String text = owner.editText.getText().toString().trim();
        // The text is trimmed first, so a field of only spaces counts as empty.
        if (text.isEmpty()) {
            owner.stateHandler.updateInputState(3, true);
            return;
        }
        // isSubmitting turns away a second tap until SendResponseRunnable clears it after the
        // answer.
        if (owner.isSubmitting) {
            return;
        }
        // The flag and the button are set before sendComment, so a quick second tap already sees
        // them.
        owner.isSubmitting = true;
        owner.sendView.setEnabled(false);
        owner.commentEntity.requestParams.content = text;
        CommentActivity.sendComment(owner);
    }
}
