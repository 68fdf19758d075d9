/* Stand-in for the host platform's analytics helper. */
package com.weltetia.common.widget.custom;

public final class CustomMtaUtil {
    private CustomMtaUtil() {
    }

    /** Joins the values with "_" (a null one as ""). */
    public static String zuhe(Object... values) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                joined.append('_');
            }
            joined.append(values[i] == null ? "" : values[i]);
        }
        return joined.toString();
    }
}
