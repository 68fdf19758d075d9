/*
 * A touch on this image is turned into a drag of a snapshot ghost inside the parent
 * RelativeLayout. On down, the touch offset is recorded and the view is drawn into a bitmap. On
 * the first move the view hides itself and a ghost holding that bitmap is added at the same place.
 * Each further move repositions the ghost, clamped to the parent. On up or cancel, the view is
 * moved to the nearer side edge at the dragged height, and the ghost slides 100 ms toward that
 * edge with a side-specific animation listener. removeGhostView detaches the ghost afterwards.
 */
package com.jd.lib.goodstuff.inventory.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.jdsdk.utils.DPIUtil;

public class DragImageView extends SimpleDraweeView {
    /**
     * 拖动的view所在的relativeLayout
     */
    private RelativeLayout parentLayout;
    /**
     * 记录开始坐标
     */
    private int downX, downY;
    /**
     * 存储拖拽过程中的坐标
     */
    private int dragX, dragY;

    /**
     * 拖拽过程中显示的图片，在手机屏幕上实际表现出来的是该图片
     */
    private SimpleDraweeView ghostView;
    /**
     * Reused through the drag; only its margins change on each move.
     */
    private RelativeLayout.LayoutParams ghostParams;
    /**
     * 是否正处于拖拽之中
     */
    private boolean dragging = false;
    /**
     * Read once at construction and used as the target x for a drop on the right.
     */
    private int screenWidth = DPIUtil.getWidth();
    private Drawable dragDrawable = null;

    public DragImageView(Context context) {
        super(context);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 根据按下的位置记录在view中的坐标
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // 缓存Drawable
                Drawable cache = getDrawable();
                // The view must be laid out with a non-zero size here, since createBitmap rejects
                // a zero width or height.
                if (cache != null) {
                    // A picture of this view, so the ghost never takes over this view's own
                    // drawable and its callback.
                    Bitmap copy = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    draw(new Canvas(copy));
                    dragDrawable = new BitmapDrawable(getResources(), copy);
                } else {
                    // With no drawable the ghost is shown empty.
                    dragDrawable = null;
                }

                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Only the first move of a gesture builds the ghost.
                if (!dragging) {
                    dragging = true;
                    setVisibility(View.INVISIBLE);
                    // The parent must be a RelativeLayout or this cast throws.
                    parentLayout = (RelativeLayout) getParent();
                    ghostParams = new RelativeLayout.LayoutParams(
                            getWidth(), getHeight());
                    // 设定拖拽view的起始位置
                    ghostParams.leftMargin = getLeft();
                    ghostParams.topMargin = getTop();
                    ghostView = new SimpleDraweeView(getContext());
                    ghostView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ghostView.setImageDrawable(dragDrawable);
                    parentLayout.addView(ghostView, ghostParams);
                }
                // 计算移动后的左上角坐标
                dragX = (int) (getLeft() + event.getX() - downX);
                dragY = (int) (getTop() + event.getY() - downY);
                // 判断横坐标是否超出父容器
                if (dragX > parentLayout.getWidth() - getWidth()) {
                    dragX = parentLayout.getWidth() - getWidth();
                } else if (dragX < 0) {
                    dragX = 0;
                }
                // 判断纵坐标是否超出父容器
                if (dragY > parentLayout.getHeight() - getHeight()) {
                    dragY = parentLayout.getHeight() - getHeight();
                } else if (dragY < 0) {
                    dragY = 0;
                }
                // 更新拖拽view的位置
                ghostParams.leftMargin = dragX;
                ghostParams.topMargin = dragY;

                if (ghostView != null) {
                    ghostView.setLayoutParams(ghostParams);
                }
                break;
            // A parent that takes the gesture over ends the drag the way a release does.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // No ghost means the gesture was a tap without a move, so the view is only made
                // visible.
                if (ghostView != null) {
                    if (dragging) {
                        // The side is chosen by the ghost's centre against the parent's centre;
                        // for example, dragX 500 and width 200 give 600, which is at least 540, so
                        // the drop goes right.
                        if (dragX + ghostView.getWidth() / 2 >= parentLayout.getWidth() / 2) {
                            RelativeLayout.LayoutParams newDragImgParams = new RelativeLayout.LayoutParams(getWidth(), getHeight());
                            // The real view is pinned to the right edge at the dragged height
                            // while still invisible behind the animating ghost.
                            newDragImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            newDragImgParams.topMargin = dragY;
                            setLayoutParams(newDragImgParams);
                            // The ghost slides by the gap between its right edge and the screen
                            // width, not the parent width.
                            TranslateAnimation animation = new TranslateAnimation(0, screenWidth - ghostView.getRight(), 0, 0);
                            animation.setDuration(100);

                            ghostView.startAnimation(animation);
                            animation.setAnimationListener(new DropRightListener(this));
                        } else {
                            ghostParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            RelativeLayout.LayoutParams newDragImgParams = new RelativeLayout.LayoutParams(getWidth(), getHeight());
                            // The real view goes to the left edge at the dragged height.
                            newDragImgParams.leftMargin = 0;
                            newDragImgParams.topMargin = dragY;
                            setLayoutParams(newDragImgParams);
                            // Sliding by minus its left offset brings the ghost to x 0.
                            TranslateAnimation animation = new TranslateAnimation(0, -ghostView.getLeft(), 0, 0);
                            animation.setDuration(100);
                            ghostView.startAnimation(animation);
                            animation.setAnimationListener(new DropLeftListener(this));
                        }
                    }
                } else {
                    setVisibility(View.VISIBLE);
                }
                // Cleared so the next gesture's first move builds a fresh ghost.
                dragging = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Removes the ghost from the parent captured at drag start and forgets it; it does nothing
     * when no ghost exists.
     */
    public final void removeGhostView() {
        if (ghostView != null) {
            parentLayout.removeView(ghostView);
            ghostView = null;
        }
    }
}
