/*
 * Formats a like count as text. A negative count shows as 0, and a null suffix adds nothing, so 12
 * with no suffix reads "12".
 */
package com.jd.lib.goodstuff.model.utils;

import android.widget.TextView;

/**
 * Shows a like count with its suffix ("人说好" on the topic pages and the lists, none on the product page).
 */
public final class LikeCountBinder {
    private LikeCountBinder() {
    }

    public static void setLikeCount(TextView view, int count, String suffix) {
        view.setText(Math.max(0, count) + (suffix == null ? "" : suffix));
    }
}
