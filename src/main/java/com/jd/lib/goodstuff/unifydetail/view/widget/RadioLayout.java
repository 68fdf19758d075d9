/*
 * A FrameLayout whose height is derived from the width it is offered, using the integer
 * ratio_width and ratio_height attributes read in the constructor.
 */
package com.jd.lib.goodstuff.unifydetail.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.lib.goodstuff.R;

/**
 * 按宽高比例确定高度的布局
 */
public class RadioLayout extends FrameLayout {
    private int ratioWidth;
    private int ratioHeight;

    public RadioLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioLayout);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            // The loop visits only attributes that are set, so an absent one leaves its field at 0
            // instead of taking the default given here.
            if (index == R.styleable.RadioLayout_radio_width) {
                ratioWidth = typedArray.getInt(index, 1);
            } else if (index == R.styleable.RadioLayout_radio_height) {
                ratioHeight = typedArray.getInt(index, 2);
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth != 0 && ratioHeight != 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Width 300 with ratio 2:1 gives 300/2.0 = 150, imposed as an EXACTLY height; when
            // either ratio value is 0 the spec is passed on unchanged.
            int height = (int) (width / ((float) ratioWidth / ratioHeight));

            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
