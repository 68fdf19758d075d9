/*
 * Only makes the captcha layer visible; unlike VerificationViewRunnable, it leaves the image as it
 * is.
 */
package com.jd.lib.comment.view.activity;

import android.view.View;

/**
 * Shows the captcha layer.
 */
final class VerificationShowRunnable implements Runnable {
    private final CommentActivity owner;

    VerificationShowRunnable(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.verificationLayout.setVisibility(View.VISIBLE);
    }
}
