/*
 * Click handler for the feed. A single-product or topic card opens its page through the fragment's
 * navigator and then sends its own click event. A banner click opens the banner page and reports
 * it the same way.
 */
package com.jd.lib.goodstuff.view.fragment;

import com.jd.lib.goodstuff.model.entity.GoodStuffBaseEntity;
import com.jd.lib.goodstuff.model.entity.NiceGoodsBannerEntity;
import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.jd.lib.goodstuff.model.entity.TopicEntity;
import com.jd.lib.goodstuff.mvp.adapter.GoodStuffListAdapter;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * Opens what a feed card or banner leads to and reports the click.
 */
final class ItemClickCallback implements GoodStuffListAdapter.OnItemClickListener {
    private static final String PAGE = "com.weltetia.app.mall.goodstuff.view.activity.GoodStuffActivity";
    private final GoodStuffFragment owner;

    ItemClickCallback(GoodStuffFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCardClick(GoodStuffBaseEntity entity) {
        // Cards of any other type open nothing and send nothing.
        if (entity instanceof SingleProductEntity) {
            owner.getNavigator().openSingleProduct(owner.getActivity(), (SingleProductEntity) entity);
            JDMtaUtils.onClickWithPageId(owner.getContext(), "GoodStuff_Product", PAGE, entity.id, "GoodStuff");
        } else if (entity instanceof TopicEntity) {
            owner.getNavigator().openTopic(owner.getActivity(), (TopicEntity) entity);
            JDMtaUtils.onClickWithPageId(owner.getContext(), "GoodStuff_Theme", PAGE, entity.id, "GoodStuff");
        }
    }

    @Override
    public void onBannerClick(NiceGoodsBannerEntity banner) {
        owner.getNavigator().openBanner(owner.getActivity(), banner);
        // A banner is reported by its img, not by an id.
        JDMtaUtils.onClickWithPageId(owner.getContext(), "GoodStuff_Banner", PAGE, banner.img, "GoodStuff");
    }
}
