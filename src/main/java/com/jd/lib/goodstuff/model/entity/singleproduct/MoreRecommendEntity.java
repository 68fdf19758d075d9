package com.jd.lib.goodstuff.model.entity.singleproduct;

/**
 * 好货详情页——更多推荐好物————Item
 */
public class MoreRecommendEntity extends ProductEntity {
}
