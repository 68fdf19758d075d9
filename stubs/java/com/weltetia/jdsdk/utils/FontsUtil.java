/* Stand-in for the host platform's fonts: the code names two styles, bold (4097) and number (4098). */
package com.weltetia.jdsdk.utils;

import android.graphics.Typeface;
import android.widget.TextView;

public final class FontsUtil {
    private FontsUtil() {
    }

    public static void changeTextFont(TextView view) {
        changeTextFont(view, 4098);
    }

    public static void changeTextFont(TextView view, int style) {
        if (view != null) {
            view.setTypeface(style == 4097 ? Typeface.DEFAULT_BOLD : Typeface.MONOSPACE);
        }
    }
}
