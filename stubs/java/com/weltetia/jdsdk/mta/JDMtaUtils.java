/* Stand-in for the host platform's analytics: each call is recorded in the log (tag JDMtaUtils). */
package com.weltetia.jdsdk.mta;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class JDMtaUtils {
    public static final String TAG = "JDMtaUtils";

    private JDMtaUtils() {
    }

    public static void onClickWithPageId(Context context, String eventId, String page, String... values) {
        record("click", eventId, page, values);
    }

    public static void onClick(Context context, String eventId, String page, String... values) {
        record("click", eventId, page, values);
    }

    public static void sendPagePv(Context context, Object page, String... values) {
        record("pv", page instanceof String ? (String) page : page.getClass().getName(), "", values);
    }

    public static void sendExposureData(Context context, String page, String... values) {
        record("exposure", page, "", values);
    }

    static void record(String kind, String eventId, String page, String... values) {
        Log.i(TAG, kind + " " + eventId + " " + page + " " + Arrays.toString(values));
    }
}
