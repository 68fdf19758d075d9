/* Stand-in for the host platform's back-to-top button: shown by its list once scrolled down, a tap goes back to the top. */
package com.weltetia.common.widget.custom;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CustomTopButton extends TextView {
    public CustomTopButton(Context context) {
        super(context);
        setText("顶部");
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(0xCC232326);
        int size = (int) (44 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT);
        params.setMargins(0, 0, size / 3, size / 3);
        setLayoutParams(params);
        setVisibility(GONE);
    }
}
