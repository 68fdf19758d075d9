/*
 * Driven by PhotosPresenter: the atlas or its failure for the id getPhotosId supplies, and every
 * store answer.
 */
package com.jd.lib.goodstuff.photos.mvp.view;

import com.jd.lib.goodstuff.inventory.model.event.InventoryEvent;
import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * The atlas screen.
 */
public interface PhotosView {
    void showData(BaseEvent event);

    void showError();

    void onInventoryEvent(InventoryEvent event);

    String getPhotosId();

    void showProgress();

    void hideProgress();
}
