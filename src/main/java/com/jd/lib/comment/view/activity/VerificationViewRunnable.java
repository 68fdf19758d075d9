package com.jd.lib.comment.view.activity;

import com.weltetia.common.utils.JDImageUtils;

/**
 * Shows the captcha image last fetched.
 */
final class VerificationViewRunnable implements Runnable {
    private final CommentActivity owner;

    VerificationViewRunnable(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JDImageUtils.displayImage((String) owner.verificationImage.getTag(), owner.verificationImage);
    }
}
