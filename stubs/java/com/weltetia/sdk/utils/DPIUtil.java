/* Stand-in for the host platform's screen metrics (sdk.utils), on the system's display metrics. */
package com.weltetia.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

public class DPIUtil {
    public static int dip2px(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** A length of a 720 px wide design, scaled to this screen's width. */
    public static int getWidthByDesignValue720(int value) {
        return (int) (value * getWidth() / 720f + 0.5f);
    }
}
