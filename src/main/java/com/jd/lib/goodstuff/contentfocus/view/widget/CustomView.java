/*
 * A blank View that consumes every touch it receives, so touches that land on it do not fall
 * through to views behind it.
 */
package com.jd.lib.goodstuff.contentfocus.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class CustomView extends View {

    public CustomView(Context context) {
        this(context, null);
    }

    public CustomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //消费所有触摸事件，不再向下传递
        super.onTouchEvent(event);
        // Returning true even on ACTION_DOWN keeps the rest of the same gesture coming here.
        return true;
    }
}
