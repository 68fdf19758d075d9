/*
 * Reuses SendResponseRunnable's reset unchanged, under its own name, for the failure path.
 */
package com.jd.lib.comment.view.activity;

/**
 * After a failed send: the send is over, and sending is on again.
 */
final class SendErrorRunnable extends SendResponseRunnable {
    SendErrorRunnable(CommentActivity owner) {
        super(owner);
    }
}
