/*
 * Takes the "error" emit from CommentRequest and passes it on to CommentActivity.onSendError; the
 * HttpError itself is never looked at.
 */
package com.jd.lib.comment.view.activity;

import com.weltetia.common.listui.Observable;

/**
 * A send that got no answer.
 */
final class SendErrorSubscriber implements Observable.Subscriber {
    private final CommentActivity owner;

    SendErrorSubscriber(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void update(Object result) {
        CommentActivity.onSendError(owner);
    }
}
