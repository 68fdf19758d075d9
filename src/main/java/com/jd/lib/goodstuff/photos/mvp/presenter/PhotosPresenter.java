/*
 * Routes events to the PhotosView. Store answers (InventoryEvent) pass unfiltered, while atlas
 * events are matched to the view by their message. That way one atlas screen opened over another
 * ignores the other's load.
 */
package com.jd.lib.goodstuff.photos.mvp.presenter;

import android.text.TextUtils;

import com.jd.lib.goodstuff.inventory.model.event.InventoryEvent;
import com.jd.lib.goodstuff.photos.model.event.PhotosDetailEntity;
import com.jd.lib.goodstuff.photos.mvp.view.PhotosView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;

/**
 * Hands the view its atlas or its load failure (events carrying its id) and every store answer.
 */
public class PhotosPresenter extends BasePresenter<PhotosView> {
    @Override
    protected void onEvent(BaseEvent event) {
        if (event instanceof InventoryEvent) {
            getUI().onInventoryEvent((InventoryEvent) event);
        } else if (TextUtils.equals(event.getMessage(), getUI().getPhotosId())) {
            if (event instanceof PhotosDetailEntity) {
                getUI().showData(event);
            } else if (PhotosDetailEntity.TYPE_ERROR.equals(event.getType())) {
                getUI().showError();
            }
        }
    }
}
