/* Stand-in for the host platform's product page link: the product page is the host's, so the call is recorded (tag JumpUtil). */
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class DeeplinkProductDetailHelper {
    private DeeplinkProductDetailHelper() {
    }

    public static void startProductDetail(Context context, long skuId, String source, Bundle extras) {
        Log.i("JumpUtil", "host destination productDetail skuId=" + skuId);
    }
}
