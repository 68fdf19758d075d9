/*
 * Sends an exposure event each time the adapter binds a card, tagging it with the card's id and
 * position and the first page's banner count.
 */
package com.jd.lib.goodstuff.view.fragment;

import com.jd.lib.goodstuff.model.entity.GoodStuffBaseEntity;
import com.jd.lib.goodstuff.model.result.ListResult;
import com.jd.lib.goodstuff.mvp.adapter.GoodStuffListAdapter;
import com.weltetia.common.widget.custom.CustomMtaUtil;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * Reports each card shown (its id and position, and the header banners' count of the first page).
 */
final class DataBindCallback implements GoodStuffListAdapter.OnDataBindListener {
    private final GoodStuffFragment owner;
    private final int bannerCount;

    DataBindCallback(GoodStuffFragment owner, ListResult firstResult) {
        this.owner = owner;
        // Counted once at construction from the first result, with a null header list counting as
        // 0, so later pages never change it.
        this.bannerCount = firstResult.headerData == null ? 0 : firstResult.headerData.size();
    }

    @Override
    public void onDataBind(GoodStuffBaseEntity entity) {
        // CustomMtaUtil.zuhe joins id, position and bannerCount into the event's parameter.
        JDMtaUtils.sendExposureData(owner.getContext(), "com.weltetia.app.mall.goodstuff.view.activity.GoodStuffActivity",
                "GoodStuff", "GoodStuff_CardExpo", CustomMtaUtil.zuhe(entity.id, entity.position, bannerCount));
    }
}
