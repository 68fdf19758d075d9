/*
 * On a failed tag load it ignores the result, puts the footer in the ERROR state and ends the
 * list's refresh indicator.
 */
package com.jd.lib.goodstuff.view.activity;

import com.weltetia.common.listui.Observable;
import com.weltetia.common.listui.ReqStatus;

/**
 * A failed load: the footer offers its retry.
 */
final class TagErrorCallback implements Observable.Subscriber {
    private final SingleProductTagActivity owner;

    TagErrorCallback(SingleProductTagActivity owner) {
        this.owner = owner;
    }

    @Override
    public void update(Object result) {
        owner.loadMoreView.setStatus(ReqStatus.ERROR);
        owner.listView.onRefreshComplete();
    }
}
