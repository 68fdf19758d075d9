/*
 * Filters list events for one page. Only ListEvents whose source equals its pageId reach the view:
 * shown as a page when the message is "SUCCESS", and as a failure otherwise.
 */
package com.jd.lib.goodstuff.inventory.mvp.presenter;

import com.jd.lib.goodstuff.inventory.model.event.ListEvent;
import com.jd.lib.goodstuff.inventory.mvp.view.InventoryView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;

/**
 * Hands its list the pages that its page (the source) asked for: a success to show, else the failure.
 */
public class InventoryPresenter extends BasePresenter<InventoryView> {
    private final String pageId;

    public InventoryPresenter(String pageId) {
        this.pageId = pageId;
    }

    @Override
    protected void onEvent(BaseEvent event) {
        // equals is called on pageId, so a null pageId throws here. An event with a null source is
        // skipped.
        if (event instanceof ListEvent && pageId.equals(((ListEvent) event).source)) {
            if (ListEvent.SUCCESS.equals(event.getMessage())) {
                getUI().showInventory((ListEvent) event);
            } else {
                getUI().showFailure();
            }
        }
    }
}
