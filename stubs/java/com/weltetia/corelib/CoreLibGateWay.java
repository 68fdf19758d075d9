/* Stand-in for the host platform's core library gateway: its start switches the debug log. */
package com.weltetia.corelib;

import com.weltetia.corelib.utils.Log;

public final class CoreLibGateWay {
    private CoreLibGateWay() {
    }

    public static void init(boolean debug) {
        Log.D = debug;
    }
}
