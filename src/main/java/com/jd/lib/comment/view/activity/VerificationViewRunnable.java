/*
 * Makes the captcha layer visible and loads the url kept in the image view's tag. The tag must
 * hold a String, as VerificationCodeRequestListener stores it, or the cast fails.
 */
package com.jd.lib.comment.view.activity;

import android.view.View;

import com.weltetia.common.utils.JDImageUtils;

/**
 * Shows the captcha layer with the image last fetched (again after a wrong code hid it).
 */
final class VerificationViewRunnable implements Runnable {
    private final CommentActivity owner;

    VerificationViewRunnable(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.verificationLayout.setVisibility(View.VISIBLE);
        JDImageUtils.displayImage((String) owner.verificationImage.getTag(), owner.verificationImage);
    }
}
