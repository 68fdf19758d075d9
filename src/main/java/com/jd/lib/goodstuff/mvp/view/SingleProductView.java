/*
 * Driven by SingleProductPresenter: the parsed detail list after a load, or the error view when
 * the load fails.
 */
package com.jd.lib.goodstuff.mvp.view;

import com.jd.lib.goodstuff.model.entity.GoodStuffBaseEntity;

import java.util.List;

/**
 * The product detail screen.
 */
public interface SingleProductView {
    void showProducts(List<GoodStuffBaseEntity> entities);

    void showErrorView();

    void showProgress();

    void hideProgress();
}
