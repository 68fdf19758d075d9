/*
 * Turns a tapped feed card into navigation. Product and topic cards start their detail activities
 * with the entity as an Intent extra, and banners hand their jump to JumpUtil. Each method starts
 * the next screen from the Activity it is given.
 */
package com.jd.lib.goodstuff.mvp.navigator;

import android.app.Activity;
import android.content.Intent;

import com.jd.lib.goodstuff.model.entity.NiceGoodsBannerEntity;
import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.jd.lib.goodstuff.model.entity.TopicEntity;
import com.jd.lib.goodstuff.view.activity.SingleProductDetailActivity;
import com.jd.lib.goodstuff.view.activity.TopicDetailActivity;
import com.weltetia.common.jump.JumpUtil;
import com.weltetia.cleanmvp.presenter.BaseNavigator;

/**
 * Where the feed's cards lead.
 */
public class GoodStuffNavigator extends BaseNavigator {
    public void openSingleProduct(Activity activity, SingleProductEntity entity) {
        Intent intent = new Intent(activity, SingleProductDetailActivity.class);
        // SingleProductDetailActivity reads the entity under this key; ProductTagItem uses the
        // same key.
        intent.putExtra("SingleProductEntity", entity);
        activity.startActivity(intent);
    }

    public void openTopic(Activity activity, TopicEntity entity) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        // This key differs from the product key and cannot be swapped with it.
        intent.putExtra("topicEntity", entity);
        activity.startActivity(intent);
    }

    public void openBanner(Activity activity, NiceGoodsBannerEntity banner) {
        // The last argument is passed through unchanged, and the banner's jump value chooses the
        // target.
        JumpUtil.execJump(activity, banner.jump, 1);
    }
}
