/* Stand-in for the host platform's network failure page: a message and a retry button over the content, hidden until shown. */
package com.weltetia.common.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomNetFailLayout extends LinearLayout {
    private final Button retry;

    public CustomNetFailLayout(Context context) {
        this(context, null);
    }

    public CustomNetFailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFF8F8F8);
        setClickable(true);
        TextView message = new TextView(context);
        message.setText("网络请求失败");
        message.setTextColor(0xFF808080);
        addView(message);
        retry = new Button(context);
        retry.setText("重新加载");
        addView(retry);
        setVisibility(GONE);
    }

    public interface OnReloadListener {
        void onReload();
    }

    public void showFail(final OnReloadListener reloadListener) {
        showFail(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadListener.onReload();
            }
        });
    }

    public void showFail(final View.OnClickListener retryListener) {
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFail();
                retryListener.onClick(v);
            }
        });
        setVisibility(VISIBLE);
    }

    public void closeFail() {
        setVisibility(GONE);
    }
}
