/*
 * A view that paints a unify_bg fill over its whole area and then erases a curved region across
 * its top, so whatever lies behind shows through. The curve is laid out on a 720-unit-wide grid,
 * scaled to the view width and shifted down by progress.
 */
package com.jd.lib.goodstuff.unifydetail.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jd.lib.goodstuff.R;

public class UnifyCoverBgView extends View {

    private float progress = 0;

    private Paint paint;
    private Xfermode clearMode;

    public UnifyCoverBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public UnifyCoverBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        // A software layer gives the CLEAR xfermode an offscreen bitmap of its own to erase.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 设置进度
     */
    public final void setProgress(float progress) {
        // Only stores the value; it takes effect on the next draw.
        this.progress = progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 清空画布原始内容
        canvas.drawARGB(0,0,0,0);
        float width = canvas.getWidth();
        float height = canvas.getHeight();

        // 设置背景内容
        canvas.save();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.unify_bg));
        // The whole view is filled first, because the clear below can only erase what is already
        // drawn.
        canvas.drawRect(0, 0, width, height, paint);

        // 裁剪视图
        paint.setStyle(Paint.Style.FILL);
        // CLEAR wipes the pixels under the path; resetting the xfermode afterwards keeps later
        // fills from erasing too.
        paint.setXfermode(clearMode);
        paint.setColor(Color.TRANSPARENT);
        Path clipPath = new Path();
        clipPath.setFillType(Path.FillType.EVEN_ODD);  //核心填充路径
        // With width 1080 the ratio is 1.5, so at progress 0 the cut reaches 507 px down the right
        // edge, 315 px down the left, and 609 px at x 627. Each progress unit lowers the curve by
        // 1.5 px.
        float ratio = width / 720;
        clipPath.lineTo(width, 0);
        clipPath.lineTo(width, (338 + progress) * ratio);
        clipPath.quadTo(581 * ratio, (406 + progress) * ratio, 418 * ratio, (406 + progress) * ratio);
        clipPath.quadTo(83 * ratio, (406 + progress) * ratio, 0, (210 + progress) * ratio);
        clipPath.close();  //闭合
        canvas.drawPath(clipPath, paint);
        paint.setXfermode(null);

        canvas.restore();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }
}
