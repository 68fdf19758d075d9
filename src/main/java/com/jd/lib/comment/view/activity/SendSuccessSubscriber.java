/*
 * Takes the "success" emit from CommentRequest, casts it to HttpResponse and hands it to
 * CommentActivity.onSendResponse. A payload of any other type fails the cast.
 */
package com.jd.lib.comment.view.activity;

import com.weltetia.common.listui.Observable;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * The send's answer, handled by its subCode.
 */
final class SendSuccessSubscriber implements Observable.Subscriber {
    private final CommentActivity owner;

    SendSuccessSubscriber(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void update(Object result) {
        CommentActivity.onSendResponse(owner, (HttpResponse) result);
    }
}
