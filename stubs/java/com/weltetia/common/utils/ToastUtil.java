/* Stand-in for the host platform's toast helper (common.utils): a short Android toast. */
package com.weltetia.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.weltetia.common.auraSetting.AuraGlobalSetting;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(String text) {
        showToast(AuraGlobalSetting.getApplication(), text);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
