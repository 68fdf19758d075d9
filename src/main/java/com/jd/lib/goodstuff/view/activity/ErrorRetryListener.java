/*
 * Each tap asks the activity's presenter for the detail of owner.product.id, read at tap time, so
 * the id in place then is the one requested.
 */
package com.jd.lib.goodstuff.view.activity;

import android.view.View;

/**
 * The error view's retry: requests the product's detail again.
 */
final class ErrorRetryListener implements View.OnClickListener {
    private final SingleProductDetailActivity owner;

    ErrorRetryListener(SingleProductDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getPresenter().requestProductDetail(owner.product.id);
    }
}
