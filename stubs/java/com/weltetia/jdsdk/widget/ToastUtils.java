/* Stand-in for the host platform's toast helper (jdsdk.widget): a short Android toast. */
package com.weltetia.jdsdk.widget;

import android.widget.Toast;

import com.weltetia.common.auraSetting.AuraGlobalSetting;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void shortToast(String text) {
        Toast.makeText(AuraGlobalSetting.getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
