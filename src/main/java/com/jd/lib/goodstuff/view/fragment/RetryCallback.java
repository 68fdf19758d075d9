/*
 * Each tap has the fragment's pageController show page one again, and that call is the whole
 * reload.
 */
package com.jd.lib.goodstuff.view.fragment;

import android.view.View;

/**
 * The net-fail layout's retry: loads page one again.
 */
final class RetryCallback implements View.OnClickListener {
    private final GoodStuffFragment owner;

    RetryCallback(GoodStuffFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pageController.showPageOne();
    }
}
