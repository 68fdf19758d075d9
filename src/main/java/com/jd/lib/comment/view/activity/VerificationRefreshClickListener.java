/*
 * A tap on refresh calls the activity's resubmitComment to get a new captcha image; the tapped
 * view is not used.
 */
package com.jd.lib.comment.view.activity;

import android.view.View;

/**
 * The captcha layer's refresh: fetches a new captcha image.
 */
final class VerificationRefreshClickListener implements View.OnClickListener {
    private final CommentActivity owner;

    VerificationRefreshClickListener(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.resubmitComment();
    }
}
