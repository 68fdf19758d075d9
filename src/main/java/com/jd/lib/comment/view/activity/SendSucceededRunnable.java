/*
 * A SoftInputRunnable fixed to hide, so it toggles the keyboard only while the input method is
 * active.
 */
package com.jd.lib.comment.view.activity;

/**
 * After a sent comment: the keyboard goes.
 */
final class SendSucceededRunnable extends SoftInputRunnable {
    SendSucceededRunnable(CommentActivity.CommentStateHandler handler) {
        super(handler, false);
    }
}
