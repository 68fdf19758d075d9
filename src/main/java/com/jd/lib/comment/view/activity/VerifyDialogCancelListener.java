/*
 * Dismisses the verify dialog and turns the send button back on; isSubmitting is not touched here.
 */
package com.jd.lib.comment.view.activity;

import android.view.View;

/**
 * The verify dialog's cancel: it closes and sending is on again.
 */
final class VerifyDialogCancelListener implements View.OnClickListener {
    private final CommentActivity owner;

    VerifyDialogCancelListener(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.verifyDialog.dismiss();
        owner.sendView.setEnabled(true);
    }
}
