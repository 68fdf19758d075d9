/*
 * A LinearLayout whose children slide with the finger, by at most maxOffset, when a drag goes the
 * way set in direction, and return otherwise. onInterceptTouchEvent records the down point and
 * claims the gesture once a move heads that way along its dominant axis and the TouchCallback's
 * canSwipe agrees. onTouchEvent then places the children on each move, passes each down or move to
 * onMove, and calls onRelease when a qualifying drag lifts. resetPosition either snaps the
 * children back to margin-based positions or animates their translation to zero.
 */
package com.jd.lib.goodstuff.unifydetail.view.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.weltetia.sdk.utils.DPIUtil;

public class MovableLinearLayout extends LinearLayout {
    /**
     * Caps how far the first child is shifted, in pixels; setMaxOffset stores the absolute value.
     */
    private int maxOffset = DPIUtil.dip2px(75.0F);
    private float downX;
    private float downY;
    // 滑动方向：0 右滑，1 左滑，2 下滑，3 上滑
    private int direction = 1;
    /**
     * While this is null the layout never intercepts and no callbacks fire.
     */
    private TouchCallback listener;

    public MovableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // downX and downY are written only here, on ACTION_DOWN; onTouchEvent measures every later
        // position against them.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move qualifies when it passes the down point on the configured side and along
                // the dominant axis. With direction 1, down at x 300 and a move to x 260 while y
                // changes by 10, dx 40 beats dy 10, so the gesture is taken.
                if (listener != null && listener.canSwipe() && (((ev.getX() > downX && direction == 0 || ev.getX() < downX && direction == 1) && Math.abs(downX - ev.getX()) > Math.abs(downY - ev.getY()))
                        || (ev.getY() > downY && direction == 2 || ev.getY() < downY && direction == 3) && Math.abs(downX - ev.getX()) < Math.abs(downY - ev.getY()))) {
                    // This stops ancestors, such as a scrolling parent, from intercepting the rest
                    // of the gesture; returning true cancels the child's touch and sends later
                    // events to onTouchEvent.
                    getParent().requestDisallowInterceptTouchEvent(true);// 拦截事件
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float offset;
                // This is the same test as in onInterceptTouchEvent; a down event at the down
                // point fails it, so the children snap back.
                if (((event.getX() > downX && direction == 0 || event.getX() < downX && direction == 1) && Math.abs(downX - event.getX()) > Math.abs(downY - event.getY()))
                        || (event.getY() > downY && direction == 2 || event.getY() < downY && direction == 3) && Math.abs(downX - event.getX()) < Math.abs(downY - event.getY())) {
                    int count = getChildCount();
                    if (count > 0) {
                        int dir;
                        if (this.direction % 2 == 0) {
                            dir = 1;
                        } else {
                            dir = -1;   // 为负数时说明其回退的方向
                        }
                        // 保存上一个子View的布局参数，用于计算其后的间距
                        LayoutParams lp = null;
                        if (this.direction < 2) {
                            // In a horizontal layout only the first child uses this clamped
                            // offset, and the others are chained after it. With direction 1, a 40
                            // px drag and maxOffset 200 the offset is -40, so a first child with
                            // leftMargin 10 goes to x -30.
                            offset = dir * Math.min(Math.abs(downX - event.getX()), maxOffset);
                            for (int i = 0; i < count; i++) {
                                View view = getChildAt(i);
                                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                                    if (getOrientation() == HORIZONTAL && i > 0) {
                                        View lastView = getChildAt(i - 1);
                                        // Places this child after the previous one: its x, plus
                                        // its measured width, plus its rightMargin held in lp from
                                        // the previous pass. From x -30, width 100 and rightMargin
                                        // 5, a next child with leftMargin 10 lands at 85.
                                        offset = (lastView.getX() + lastView.getMeasuredWidth()) + (lp == null ? 0 : lp.rightMargin);
                                    }
                                    if (view.getLayoutParams() instanceof LayoutParams) {
                                        lp = (LayoutParams) view.getLayoutParams();
                                        view.setX(offset + (lp == null ? 0 : lp.leftMargin));
                                    }
                                }
                            }
                        } else {
                            // Vertical twin of the branch above: it clamps the y distance and, in
                            // a vertical layout, chains children by height and bottomMargin.
                            offset = dir * Math.min(Math.abs(downY - event.getY()), maxOffset);
                            for (int i = 0; i < count; i++) {
                                View view = getChildAt(i);
                                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                                    if (getOrientation() == VERTICAL && i > 0) {
                                        View lastView = getChildAt(i - 1);
                                        offset = (lastView.getY() + lastView.getMeasuredHeight()) + (lp == null ? 0 : lp.bottomMargin);
                                    }
                                    if (view.getLayoutParams() instanceof LayoutParams) {
                                        lp = (LayoutParams) view.getLayoutParams();
                                        view.setY(offset + (lp == null ? 0 : lp.topMargin));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A move that doesn't qualify, including one that turns back past the down
                    // point, snaps the children home at once.
                    resetPosition(0);
                }
                if (listener != null) {
                    listener.onMove(event);
                }

                return true;
            case MotionEvent.ACTION_UP:
                // onRelease fires only when the lift point still qualifies; this branch doesn't
                // move the children back.
                if (((event.getX() > downX && direction == 0 || event.getX() < downX && direction == 1) && Math.abs(downX - event.getX()) > Math.abs(downY - event.getY()))
                        || (event.getY() > downY && direction == 2 || event.getY() < downY && direction == 3) && Math.abs(downX - event.getX()) < Math.abs(downY - event.getY())) {
                    if (listener != null) {
                        listener.onRelease();
                    }
                }
                return true;
        }
        // Any other action, such as ACTION_CANCEL, animates the children back over 200 ms before
        // the default handling runs.
        resetPosition(200);
        return super.onTouchEvent(event);
    }

    /**
     * A positive duration animates the children back; zero or a negative value snaps them at once.
     */
    public final void resetPosition(long duration) {
        if (duration > 0) {
            animateReset(duration);
        } else {
            snapReset();
        }
    }

    private void animateReset(long duration) {
        int count = getChildCount();
        String key;
        if (count > 0 && duration > 0) {
            if (direction < 2) {
                key = "translationX";
            } else {
                key = "translationY";
            }
            float position = 0;
            for (int i = 0; i < count; i++) {
                View view = getChildAt(i);
                // Animates translationX or translationY, chosen by direction, to 0, which cancels
                // the shift that setX or setY produced.
                ObjectAnimator.ofFloat(view, key,
                        position).setDuration(duration).start();
            }
        }
    }

    /**
     * Sets absolute positions rather than translation. In the swipe axis's matching orientation,
     * the first child goes to its own margin and each later child to the previous child's far edge
     * plus margins, as in onTouchEvent; otherwise every child goes to its own margin.
     */
    private void snapReset() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                float marginValue = 0f;
                if (direction < 2) {
                    if (getOrientation() == HORIZONTAL && i > 0) {
                        View lastView = getChildAt(i - 1);
                        marginValue = (lastView.getX() + lastView.getMeasuredWidth()) + (lp == null ? 0 : lp.rightMargin);
                    }
                    view.setX(marginValue + (lp == null ? 0 : lp.leftMargin));
                } else {
                    if (getOrientation() == VERTICAL && i > 0) {
                        View lastView = getChildAt(i - 1);
                        marginValue = (lastView.getY() + lastView.getMeasuredHeight()) + (lp == null ? 0 : lp.bottomMargin);
                    }
                    view.setY(marginValue + (lp == null ? 0 : lp.topMargin));
                }
            }
        }
    }

    /**
     * Down x from the last ACTION_DOWN seen by onInterceptTouchEvent.
     */
    public final float getDownX() {
        return downX;
    }

    /**
     * 设置最大偏移量
     */
    public final void setMaxOffset(int offset) {
        // Negative values act as positive; 0 keeps the first child at its margin during a drag.
        this.maxOffset = Math.abs(offset);
    }

    public final void setListener(TouchCallback listener) {
        this.listener = listener;
    }

    public abstract static class TouchCallback {

        /**
         * 默认实现，不支持滑动
         */
        public boolean canSwipe() {
            // Returning false keeps onInterceptTouchEvent from ever claiming a drag.
            return false;
        }

        public void onMove(MotionEvent event) {
        }

        public void onRelease() {
        }
    }

}
