/*
 * Filters the event stream for its detail screen, passing on only DetailEvents whose itemId equals
 * the screen's inventory id.
 */
package com.jd.lib.goodstuff.inventory.mvp.presenter;

import com.jd.lib.goodstuff.inventory.model.event.DetailEvent;
import com.jd.lib.goodstuff.inventory.mvp.view.InventoryDetailView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;

/**
 * Hands its screen the detail events of the screen's inventory id.
 */
public class InventoryDetailPresenter extends BasePresenter<InventoryDetailView> {
    @Override
    protected void onEvent(BaseEvent event) {
        // A null itemId never matches. The screen's id may be null, since equals is called on the
        // event's id, not on it.
        if (event instanceof DetailEvent && ((DetailEvent) event).itemId != null
                && ((DetailEvent) event).itemId.equals(getUI().getInventoryId())) {
            getUI().onDetailLoaded((DetailEvent) event);
        }
    }
}
