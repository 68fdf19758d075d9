/*
 * Stand-in for the host platform's MVP presenter: registered on the default EventBus while its view is
 * attached; each event it takes on the main thread goes to onEvent, where a presenter hands it to the view.
 */
package com.weltetia.cleanmvp.presenter;

import com.weltetia.cleanmvp.common.BaseEvent;

import de.greenrobot.event.EventBus;

public class BasePresenter<V> {
    private V ui;

    public void attachUI(V ui) {
        this.ui = ui;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void detachUI() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ui = null;
    }

    public V getUI() {
        return ui;
    }

    public final void onEventMainThread(BaseEvent event) {
        if (ui != null) {
            onEvent(event);
        }
    }

    /** Takes each event while the view is attached; a presenter hands what is its own to the view. */
    protected void onEvent(BaseEvent event) {
    }
}
