/*
 * Callbacks a presenter uses to show a list page, a failure, and loading progress.
 */
package com.jd.lib.goodstuff.inventory.mvp.view;

import com.jd.lib.goodstuff.inventory.model.event.ListEvent;

/**
 * The inventory list.
 */
public interface InventoryView {
    void showInventory(ListEvent response);

    void showFailure();

    void showProgress();

    void hideProgress();
}
