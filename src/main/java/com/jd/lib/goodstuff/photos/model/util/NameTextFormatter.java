/*
 * A static helper that writes a name into a TextView, cut to a length limit.
 */
package com.jd.lib.goodstuff.photos.model.util;

import android.widget.TextView;

/**
 * Shows a name cut to its first maxLength characters, with "..." when cut.
 */
public final class NameTextFormatter {
    private NameTextFormatter() {
    }

    public static void format(TextView view, String name, int maxLength) {
        String text = name == null ? "" : name;
        // Example: "Alexander" with a limit of 4 shows "Alex...". A null name shows as empty, and
        // maxLength must not be negative.
        view.setText(text.length() > maxLength ? text.substring(0, maxLength) + "..." : text);
    }
}
