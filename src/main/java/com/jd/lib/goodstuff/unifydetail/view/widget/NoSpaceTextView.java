/*
 * A TextView that trims the font's spare room above its first line and below its last. After the
 * normal measure it compares font metrics with the glyph bounds of those two lines, sets the top
 * gap as top padding, and cuts the bottom gap off the measured height.
 */
package com.jd.lib.goodstuff.unifydetail.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class NoSpaceTextView extends TextView {
    private boolean needsRemeasure = false;

    public NoSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSpaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        String text = getText().toString();
        String[] lines = new String[getLineCount()];
        Layout layout = getLayout();
        int start = 0;
        // Each line is cut from the plain text at the layout's line-end offsets.
        for (int i = 0; i < getLineCount(); i++) {
            int end = layout.getLineEnd(i);
            String line = text.substring(start, end);
            lines[i] = line;
            start = end;
        }

        TextPaint paint = getPaint();
        Rect bounds = new Rect();
        paint.getTextBounds(lines[0], 0, lines[0].length(), bounds);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        int spaceAbove = fontMetrics.top - bounds.top;
        // This replaces the top padding rather than adding to it: fm.top -30 and a glyph top of
        // -22 give -8, which pulls the first line up over its empty headroom.
        setPadding(getPaddingLeft(), spaceAbove + getTopPaddingOffset(), getPaddingRight(), getPaddingBottom());

        paint.getTextBounds(lines[lines.length - 1], 0, lines[lines.length - 1].length(), bounds);
        int spaceBelow = fontMetrics.bottom - bounds.bottom;
        // fm.bottom 8 and a glyph bottom of 2 take 6 px off the height.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - spaceBelow);

        if (needsRemeasure) {
            needsRemeasure = false;
            // After setText, one more measure runs so that it starts from the new padding; the
            // flag is cleared first so the nested call doesn't recurse.
            measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        needsRemeasure = true;
    }
}
