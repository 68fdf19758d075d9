/* Stand-in for the host platform's dialog factory. */
package com.weltetia.common.ui;

import android.content.Context;

public final class JDDialogFactory {
    private static final JDDialogFactory INSTANCE = new JDDialogFactory();

    public static JDDialogFactory getInstance() {
        return INSTANCE;
    }

    /** A message with a left and a right button. */
    public JDDialog createJdDialogWithStyle2(Context context, String message, String leftText, String rightText) {
        return new JDDialog(context, message, leftText, rightText);
    }
}
