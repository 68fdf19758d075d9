/*
 * Sets the activity's verifying flag and hides the captcha layer; because it touches a view, it
 * has to run on the main thread.
 */
package com.jd.lib.comment.view.activity;

import android.view.View;

/**
 * The captcha is sent: its layer goes while the comment is verified.
 */
final class CaptchaSubmitRunnable implements Runnable {
    private final CommentActivity owner;

    CaptchaSubmitRunnable(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.isVerifying = true;
        owner.verificationLayout.setVisibility(View.GONE);
    }
}
