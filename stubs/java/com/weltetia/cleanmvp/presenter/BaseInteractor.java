/* Stand-in for the host platform's MVP interactor: it posts its results as events on the default EventBus. */
package com.weltetia.cleanmvp.presenter;

import com.weltetia.cleanmvp.common.BaseEvent;

import de.greenrobot.event.EventBus;

public class BaseInteractor {
    public void postEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }
}
