/*
 * A CardView that configures itself in code: match-parent width, wrap-content height,
 * DPIUtil.dip2px(20.0F) side margins, DPIUtil.dip2px(7.0F) corner radius and zero elevation.
 */
package com.jd.lib.goodstuff.unifydetail.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import androidx.cardview.widget.CardView;

import com.weltetia.sdk.utils.DPIUtil;

@SuppressLint("ViewConstructor")
public final class MarginCardView extends CardView {

    public MarginCardView(Context context) {
        super(context);

        //排版配置
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = params.leftMargin = DPIUtil.dip2px(20.0F);
        // A parent that adds this view with its own LayoutParams replaces these.
        setLayoutParams(params);

        //样式配置
        setRadius(DPIUtil.dip2px(7.0F));
        // setElevation needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(0);
        }
    }
}
