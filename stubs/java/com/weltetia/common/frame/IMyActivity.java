/* Stand-in for the host platform's activity contract. */
package com.weltetia.common.frame;

import android.app.Activity;

import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public interface IMyActivity {
    Activity getThisActivity();

    void post(Runnable runnable);

    HttpGroup getHttpGroupaAsynPool();
}
