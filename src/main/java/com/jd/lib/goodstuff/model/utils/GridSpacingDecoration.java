/*
 * Computes per-item offsets for RecyclerView so that a grid of one view type gets even gaps. The
 * column comes from the real span index when one is available.
 */
package com.jd.lib.goodstuff.model.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the grid items of one view type: the outer columns keep edgeSpacing from the sides,
 * neighbouring columns keep spacing between them, and every item gets bottomSpacing below it.
 * Items of other view types get no offsets.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int viewType;
    private final int spanCount;
    private final int spacing;
    private final int edgeSpacing;
    private final int bottomSpacing;

    public GridSpacingDecoration(int viewType, int spanCount, int spacing, int edgeSpacing, int bottomSpacing) {
        this.viewType = viewType;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder == null || holder.getItemViewType() != viewType) {
            return;
        }
        // Position modulo span count is only a fallback. With GridLayoutManager params the real
        // span index replaces it, which matters once earlier items span several columns.
        int column = holder.getAdapterPosition() % spanCount;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // Each item takes the same share of the row's spacing, so all columns keep one width.
        int share = (2 * edgeSpacing + (spanCount - 1) * spacing) / spanCount;
        outRect.left = edgeSpacing + column * (spacing - share);
        outRect.right = share - outRect.left;
        outRect.bottom = bottomSpacing;
    }
}
