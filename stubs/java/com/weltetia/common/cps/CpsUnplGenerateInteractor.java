/* Stand-in for the host platform's CPS (commission) link: the call is recorded in the log (tag Cps). */
package com.weltetia.common.cps;

import android.util.Log;

public final class CpsUnplGenerateInteractor {
    private CpsUnplGenerateInteractor() {
    }

    public static void getData(String skuId, String unionId, String pin, String position, String id) {
        Log.i("Cps", "unpl skuId=" + skuId + " unionId=" + unionId + " pin=" + pin + " position=" + position + " id=" + id);
    }
}
