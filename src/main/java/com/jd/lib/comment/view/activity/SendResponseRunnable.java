/*
 * Clears isSubmitting and turns the send button back on, undoing what SendClickListener set;
 * subclasses share this reset.
 */
package com.jd.lib.comment.view.activity;

/**
 * After any answer: the send is over, and sending is on again.
 */
class SendResponseRunnable implements Runnable {
    private final CommentActivity owner;

    SendResponseRunnable(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.isSubmitting = false;
        owner.sendView.setEnabled(true);
    }
}
