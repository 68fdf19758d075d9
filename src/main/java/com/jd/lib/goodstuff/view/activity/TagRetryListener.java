/*
 * Each tap calls the activity's loadMore, so the page fetched is whatever loadMore next asks for.
 */
package com.jd.lib.goodstuff.view.activity;

import android.view.View;

/**
 * The footer's retry after a failed load: loads the page that failed.
 */
final class TagRetryListener implements View.OnClickListener {
    private final SingleProductTagActivity owner;

    TagRetryListener(SingleProductTagActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadMore();
    }
}
