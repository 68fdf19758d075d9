/*
 * Replaces the list's data with the rows of page one; the same footer rule applies, so an empty
 * first page already shows NO_MORE.
 */
package com.jd.lib.goodstuff.view.activity;

import com.weltetia.common.listui.Observable;

/**
 * Page one of the tag's products replaces the list.
 */
final class TagRefreshCallback implements Observable.Subscriber {
    private final SingleProductTagActivity owner;

    TagRefreshCallback(SingleProductTagActivity owner) {
        this.owner = owner;
    }

    @Override
    public void update(Object result) {
        owner.listView.setData(TagRows.of(result, owner.loadMoreView));
    }
}
