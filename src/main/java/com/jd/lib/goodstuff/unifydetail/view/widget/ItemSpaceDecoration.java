/*
 * A RecyclerView decoration that reserves DPIUtil.dip2px(9.0F) pixels below every item; its two
 * draw callbacks only call the base class.
 */
package com.jd.lib.goodstuff.unifydetail.view.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.sdk.utils.DPIUtil;

public final class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;

    public ItemSpaceDecoration() {
        super();
        paint = new Paint();
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public final void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public final void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call resets outRect to all zeros, so the only offset is the bottom one set
        // next; there is no position check, so the last item gets the gap as well.
        super.getItemOffsets(outRect, view, parent, state);
        //设置底部的偏移量
        outRect.bottom = DPIUtil.dip2px(9.0F);
    }
}
