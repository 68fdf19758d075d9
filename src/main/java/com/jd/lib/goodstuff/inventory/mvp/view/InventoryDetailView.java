/*
 * Lets a presenter hand a loaded detail to the screen and read the screen's inventory id.
 */
package com.jd.lib.goodstuff.inventory.mvp.view;

import com.jd.lib.goodstuff.inventory.model.event.DetailEvent;

/**
 * The inventory detail screen.
 */
public interface InventoryDetailView {
    void onDetailLoaded(DetailEvent event);

    String getInventoryId();
}
