/*
 * The callback through which GoodStuffPresenter delivers each loaded feed page.
 */
package com.jd.lib.goodstuff.mvp.view;

import com.jd.lib.goodstuff.model.result.ListResult;

/**
 * The feed's view.
 */
public interface GoodStuffView {
    void onDataLoaded(ListResult listResult);
}
