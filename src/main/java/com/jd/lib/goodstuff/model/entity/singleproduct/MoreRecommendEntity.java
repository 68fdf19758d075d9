/*
 * Recommended product item that adds no fields and parcels exactly as its parent does. Its own
 * CREATOR makes unparceling return this subclass rather than a ProductEntity.
 */
package com.jd.lib.goodstuff.model.entity.singleproduct;

import android.os.Parcel;

/**
 * 好货详情页——更多推荐好物————Item
 */
public class MoreRecommendEntity extends ProductEntity {
    public MoreRecommendEntity() {
    }

    protected MoreRecommendEntity(Parcel in) {
        super(in);
    }

    public static final Creator<MoreRecommendEntity> CREATOR = new Creator<MoreRecommendEntity>() {
        @Override
        public MoreRecommendEntity createFromParcel(Parcel source) {
            return new MoreRecommendEntity(source);
        }

        @Override
        public MoreRecommendEntity[] newArray(int size) {
            return new MoreRecommendEntity[size];
        }
    };
}
