/*
 * Extends RelativeLayout to report where each gesture starts. On every ACTION_DOWN that passes
 * through the intercept step, it hands the touch's screen coordinates to a registered callback and
 * then defers to normal RelativeLayout interception.
 */
package com.jd.lib.goodstuff.contentfocus.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchRelativeLayout extends RelativeLayout {

    private Point mPoint;
    private OnTouchListener mOnTouchListener;

    public TouchRelativeLayout(Context context) {
        super(context);
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This overloads View's method by parameter type: it stores the nested callback and leaves any
     * View.OnTouchListener untouched.
     */
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mOnTouchListener != null) {
            // Raw coordinates are relative to the screen, not this layout, and the float values
            // are truncated to whole pixels.
            mPoint = new Point((int) ev.getRawX(), (int) ev.getRawY());
            mOnTouchListener.doTouch(mPoint);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnTouchListener {
        void doTouch(Point point);
    }
}
