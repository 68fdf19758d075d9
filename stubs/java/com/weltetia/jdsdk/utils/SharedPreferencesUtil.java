/* Stand-in for the host platform's preferences: one SharedPreferences file of the application. */
package com.weltetia.jdsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltetia.common.auraSetting.AuraGlobalSetting;

public final class SharedPreferencesUtil {
    private SharedPreferencesUtil() {
    }

    public static SharedPreferences getSharedPreferences() {
        return AuraGlobalSetting.getApplication().getSharedPreferences("weltetia", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String fallback) {
        return getSharedPreferences().getString(key, fallback);
    }
}
