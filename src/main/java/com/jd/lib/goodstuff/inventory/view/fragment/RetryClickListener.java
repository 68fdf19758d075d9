/*
 * Holds the owning fragment only to call its resetToFirstPage on each tap; the tapped view is not
 * read.
 */
package com.jd.lib.goodstuff.inventory.view.fragment;

import android.view.View;

/**
 * The net-fail layout's retry: loads page one again.
 */
final class RetryClickListener implements View.OnClickListener {
    private final InventoryFragment owner;

    RetryClickListener(InventoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.resetToFirstPage();
    }
}
