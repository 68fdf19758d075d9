/* Stand-in for the host platform's toast helper (sdk.jdtoast): a short Android toast. */
package com.weltetia.sdk.jdtoast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
