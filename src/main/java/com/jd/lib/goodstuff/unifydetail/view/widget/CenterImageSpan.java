/*
 * An ImageSpan, built from a resource id or a bitmap, whose draw centres the image on the middle
 * of the font's ascent-to-descent band instead of resting it on the baseline.
 */
package com.jd.lib.goodstuff.unifydetail.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.weltetia.corelib.utils.Log;

public final class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Context context, int resId) {
        super(context, resId);
    }

    public CenterImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text,
                           int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();

        if (Log.D) {
            Log.d("CenterImageSpan", "text = " + text + "b.width = " + drawable.getIntrinsicWidth() + "  b.height = " + drawable.getIntrinsicHeight() + " x = " + x + " y =" + y + "  top = " + top + " bottom = " + bottom);
        }

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();        // 获取到字体尺寸
        // y is the baseline, ascent is negative and descent positive, so this averages the two
        // font edges: y 100, ascent -28 and descent 8 give (8+200-28)/2 = 90.
        final int fontCenter = (fm.descent + y + y + fm.ascent) / 2; // 字体中心的y坐标

        canvas.save();
        // Subtracting half the bounds' bottom centres the image only while its bounds start at 0;
        // a bottom of 40 with fontCenter 90 draws it from 70 to 110.
        int translateY = fontCenter - drawable.getBounds().bottom / 2;// 将图片进行竖直方向平移，平移至中心
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
