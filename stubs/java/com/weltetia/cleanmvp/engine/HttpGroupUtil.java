/* Stand-in for the host platform's request pool factory. */
package com.weltetia.cleanmvp.engine;

import android.view.View;

import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class HttpGroupUtil {
    public HttpGroup getHttpGroupaAsynPool() {
        return new HttpGroup();
    }

    /** The loading view is the host's concern; the pool is the screen's own. */
    public HttpGroup getHttpGroupaAsynPool(IMyActivity activity, View loadingView) {
        return activity == null ? getHttpGroupaAsynPool() : activity.getHttpGroupaAsynPool();
    }
}
