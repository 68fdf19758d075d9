/*
 * Sets the activity's progress bar from a state fixed at construction; any state other than 0
 * hides it, not only 4.
 */
package com.jd.lib.comment.view.activity;

import android.view.View;

/**
 * State 0 shows the progress bar, 4 hides it.
 */
final class LoadingStateRunnable implements Runnable {
    private final CommentActivity owner;
    private final int state;

    LoadingStateRunnable(CommentActivity owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void run() {
        owner.progressBar.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
    }
}
