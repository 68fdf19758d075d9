/*
 * Sets an author's name on a TextView and hides the view when the name is null or empty.
 */
package com.jd.lib.goodstuff.inventory.model.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * An author's name, hidden when there is none.
 */
public final class AuthorTextUtil {
    private AuthorTextUtil() {
    }

    public static void setAuthorName(TextView view, String name) {
        view.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        // The text is set even while hidden, which clears any earlier name.
        view.setText(name);
    }
}
