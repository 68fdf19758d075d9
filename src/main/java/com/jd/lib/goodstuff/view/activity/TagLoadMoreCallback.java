/*
 * Appends a further page's rows to the list; TagRows.of also sets the footer to NO_MORE when the
 * page is empty, and to SUCCESS otherwise.
 */
package com.jd.lib.goodstuff.view.activity;

import com.weltetia.common.listui.Observable;

/**
 * A further page of the tag's products is appended.
 */
final class TagLoadMoreCallback implements Observable.Subscriber {
    private final SingleProductTagActivity owner;

    TagLoadMoreCallback(SingleProductTagActivity owner) {
        this.owner = owner;
    }

    @Override
    public void update(Object result) {
        owner.listView.addData(TagRows.of(result, owner.loadMoreView));
    }
}
