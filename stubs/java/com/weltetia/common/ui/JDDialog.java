/* Stand-in for the host platform's dialog: a message and two buttons. */
package com.weltetia.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JDDialog extends Dialog {
    final Button left;
    final Button right;

    JDDialog(Context context, String message, String leftText, String rightText) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText(message);
        root.addView(text);
        LinearLayout buttons = new LinearLayout(context);
        left = new Button(context);
        left.setText(leftText);
        right = new Button(context);
        right.setText(rightText);
        buttons.addView(left);
        buttons.addView(right);
        root.addView(buttons);
        setContentView(root);
    }

    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setOnRightButtonClickListener(View.OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
