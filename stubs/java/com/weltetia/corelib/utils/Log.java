/* Stand-in for the host platform's log: android.util.Log, with a debug switch. */
package com.weltetia.corelib.utils;

public final class Log {
    public static boolean D = false;

    private Log() {
    }

    public static void d(String tag, String msg) {
        if (D) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
