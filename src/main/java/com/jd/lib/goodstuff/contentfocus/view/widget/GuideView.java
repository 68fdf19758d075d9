/*
 * Draws a full-screen black mask, made partly transparent by setAlpha(0.35f), with a hole shaped
 * like one list item. setStyle must run before drawing, because it is what fills the two paths:
 * the full-screen source and the item-shaped destination. draw rasterizes each path into its own
 * bitmap and combines them with SRC_OUT inside an offscreen layer, so the mask remains only
 * outside the hole.
 */
package com.jd.lib.goodstuff.contentfocus.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.utils.DPIUtil;

// Content新手引导（蒙层）
public class GuideView extends View {
    public static final String TAG = "GuideView";

    /**
     * Canvas只能绘制一些简单的图形
     * 对于边缘不规则的图形需要用Path进行绘制
     */
    private Path mSrcPath;//原图形(全屏背景)
    private Path mDstPath;//目标图形(中心区域，被src盖的区域恢复显示)
    // 使用PorterDuff.Mode.SRC_OUT模式时,展示的是原图中和目标图形不相交的部分.
    // 原图：src，目标图形:dst
    private Bitmap mSrcBitmap;//绘制mSrcPath的位图
    private Bitmap mDstBitmap;//绘制mDstPath的位图
    private Paint mPaint;

    private boolean canDrawContent;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mSrcPath = new Path();
        mDstPath = new Path();

        // mPaint常用于：颜色、风格等设置
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);

        // 抗锯齿
        mPaint.setAntiAlias(true);
        // 实心
        mPaint.setColor(Color.parseColor("#FF000000"));

        //透明度
        setAlpha(0.35f);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        invalidate();// 刷新
        requestLayout();// 重新布局
    }

    // true: 四角圆角矩形, false: 仅上方两角圆角
    public void setStyle(boolean style) {
        // The paths use device width and height rather than the view's size, so the hole lines up
        // with the screen only when the view covers it from its top-left corner.
        Log.e(TAG, "setStyle: 执行");
        //内容偏移
        int mTBMargin = DPIUtil.dip2px(54);//顶部距离
        int mRoundRadius = DPIUtil.dip2px(12);//圆角半径
        int mLRMargin = DPIUtil.dip2px(10);//左右外间距
        int mRectHeight = DPIUtil.dip2px(140);//矩形高度
        int mRectHeightRound = DPIUtil.dip2px(136);//圆角高度
        int mDevicewWidth = DPIUtil.getWidth(getContext());
        int mDevicewHeight = DPIUtil.getHeight(getContext());

        mItemW = mDevicewWidth - mLRMargin * 2;
        int extro= 0;
        // When the activity tints the status bar, its height is added, so the source grows by that
        // amount and the hole moves down by it.
        if(getContext() instanceof BaseActivity){
            BaseActivity baseActivitu = ((BaseActivity) getContext());
            if(baseActivitu.isStatusBarTintEnable()){
                extro = baseActivitu.getStatusHeight();
            }
        }
        // source
        mSrcPath.moveTo(0, 0);
        mSrcPath.lineTo(0, mDevicewHeight + extro);
        mSrcPath.lineTo(mDevicewWidth, mDevicewHeight + extro);
        mSrcPath.lineTo(mDevicewWidth, 0);
        mSrcPath.close();

        //destination
        int t = extro + mTBMargin;
        // Example: with no status-bar offset, true gives a hole whose top is at dip2px(54) and
        // whose height is dip2px(140), inset dip2px(10) on each side, with all four corners
        // rounded.
        if (style) {// true: 四角圆角矩形item
            mItemH = mRectHeight;
            final RectF rect = new RectF(mLRMargin, t, mDevicewWidth - mLRMargin, t + mRectHeight);
            mDstPath.addRoundRect(rect, mRoundRadius, mRoundRadius, Path.Direction.CCW);
        } else {// 上方圆角item
            mItemH = mRectHeightRound;
            // The outline starts just below the top-left arc, then runs down the left side, across
            // the bottom and up the right side. Because of this order, only the two top corners
            // are rounded.
            mDstPath.moveTo(mLRMargin, t + mRoundRadius);
            mDstPath.lineTo(mLRMargin, t + mRectHeightRound);
            mDstPath.lineTo(mDevicewWidth - mLRMargin, t + mRectHeightRound);
            mDstPath.lineTo(mDevicewWidth - mLRMargin, t + mRoundRadius);
            // 绘制右上角圆弧
            RectF rectRight = new RectF(mDevicewWidth - mLRMargin - 2 * mRoundRadius, t, mDevicewWidth - mLRMargin, t + 2 * mRoundRadius);
            // The sweep from 0 to -90 degrees runs from the right middle of rectRight, which is
            // the current point, to its top middle, tracing the top-right corner.
            mDstPath.arcTo(rectRight, 0, -90, false);
            mDstPath.lineTo(mLRMargin + mRoundRadius, t);//顶部横向直线
            // 绘制左上角圆弧
            RectF rectLeft = new RectF(mLRMargin, t, mLRMargin + 2 * mRoundRadius, t + 2 * mRoundRadius);
            // The sweep from -90 to -180 degrees ends at the left middle of rectLeft, which is the
            // path's start point, so close adds no visible edge.
            mDstPath.arcTo(rectLeft, -90, -90, false);
            mDstPath.close();
        }
    }

    private int mItemW;
    private int mItemH;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Bitmap.createBitmap throws for a zero size, so nothing is drawn until layout gives this
        // view a size.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        mSrcBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mDstBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        // Canvas会自动将绘制的内容应用到与之关联的Bitmap上
        Canvas mSrcCanvas = new Canvas(mSrcBitmap);
        Canvas mDstCanvas = new Canvas(mDstBitmap);

        // 分别绘制路径；已自动绘制在Bitmap上（mSrcBitmap、mDstBitmap）
        mSrcCanvas.drawPath(mSrcPath, mPaint);
        mDstCanvas.drawPath(mDstPath, mPaint);

        /**
         * canvas.saveLayer()会创建新的离屏图层，之后的绘制都在该图层上进行，
         * restoreToCount()时再合并到上级图层，使Xfermode只作用于该图层内的内容
         */
        int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // 通过canvas以bitmap的形式，将路径绘制在当前Canvas上
        Log.e(TAG, "draw: mItemW = " + mItemW + ", mItemH = " + mItemH);
        canvas.drawBitmap(mDstBitmap, 0, 0, mPaint);

        //绘制src时只保留与dst不相交的部分
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // SRC_OUT keeps source pixels only where the destination is transparent, so the mask
        // survives outside the hole, and the hole's own pixels are cleared as well.
        canvas.drawBitmap(mSrcBitmap, 0, 0, mPaint);
        // 置空，避免影响后续绘制
        mPaint.setXfermode(null);

        // 将图层合并回Canvas
        canvas.restoreToCount(layerId);
    }

    private void clipPath(Canvas canvas) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, mPaint);
        mDstPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        mSrcPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        canvas.drawPath(mDstPath, mPaint);
        canvas.drawPath(mSrcPath, mPaint);
    }
}
