/*
 * Chooses grid spans from the activity's adapter view types, so the adapter must be set before the
 * grid lays out.
 */
package com.jd.lib.goodstuff.view.activity;

import android.support.v7.widget.GridLayoutManager;

import com.jd.lib.goodstuff.mvp.adapter.SingleProductAdapter;

/**
 * More recommended products take one column each; every other item takes the whole row.
 */
final class ProductSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final SingleProductDetailActivity owner;
    private final GridLayoutManager layoutManager;

    ProductSpanSizeLookup(SingleProductDetailActivity owner, GridLayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // Span count is read on every call: with 2 spans, two more-recommend items share a row
        // while any other item fills a row alone.
        return owner.adapter.getItemViewType(position) == SingleProductAdapter.TYPE_MORE_RECOMMEND ? 1 : layoutManager.getSpanCount();
    }
}
