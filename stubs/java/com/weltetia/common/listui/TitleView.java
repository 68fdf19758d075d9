/* Stand-in for the host platform's title bar: a left (back) image and a centred title. */
package com.weltetia.common.listui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleView extends FrameLayout {
    private final ImageView left;
    private final TextView title;

    public TitleView(Context context) {
        super(context);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        left = new ImageView(context);
        left.setPadding(size / 4, size / 4, size / 4, size / 4);
        addView(left, new LayoutParams(size, size, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        title = new TextView(context);
        title.setTextColor(0xFF232326);
        title.setTextSize(17);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight(size);
        setVisibility(GONE);
        left.setVisibility(GONE);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setLeftVisible(boolean visible) {
        left.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftResource(int resId) {
        left.setImageResource(resId);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        left.setOnClickListener(listener);
    }
}
