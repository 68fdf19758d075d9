/*
 * Same centring as CenterImageSpan, but for a Drawable passed in directly: draw shifts the image
 * so its middle meets the midpoint of the font's ascent and descent around the baseline.
 */
package com.jd.lib.goodstuff.unifydetail.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public final class CenteredDrawableSpan extends ImageSpan {

    public CenteredDrawableSpan(Drawable drawable) {
        // The overridden draw works out its own vertical position and never reads this alignment.
        super(drawable, ImageSpan.ALIGN_BASELINE);
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text,
                           int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();        // 获取到字体尺寸
        final int fontCenter = (fm.descent + y + y + fm.ascent) / 2; // 字体中心的y坐标

        canvas.save();
        int translateY = fontCenter - drawable.getBounds().bottom / 2;// 将图片进行竖直方向平移，平移至中心
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
