/*
 * Forwards ListResult events delivered through BasePresenter to the attached GoodStuffView; every
 * other event is ignored.
 */
package com.jd.lib.goodstuff.mvp.presenter;

import com.jd.lib.goodstuff.model.result.ListResult;
import com.jd.lib.goodstuff.mvp.view.GoodStuffView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;

/**
 * Hands each loaded page of the feed to its view.
 */
public class GoodStuffPresenter extends BasePresenter<GoodStuffView> {
    @Override
    protected void onEvent(BaseEvent event) {
        if (event instanceof ListResult) {
            // Each ListResult is passed on as it is, so paging and merging are left to the view.
            getUI().onDataLoaded((ListResult) event);
        }
    }
}
