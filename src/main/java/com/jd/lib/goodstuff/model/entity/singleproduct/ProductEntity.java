/*
 * Shared parent for product items on the detail page, adding a picture, a price text, a
 * recommendation theme and a sku id to the base record. Its parcel is the five base values
 * followed by goodsPic, skuPrice, recommendTheme and skuId. Subclasses chain through super, so
 * their own fields follow these four.
 */
package com.jd.lib.goodstuff.model.entity.singleproduct;

import android.os.Parcel;

import com.jd.lib.goodstuff.model.entity.GoodStuffBaseEntity;

/**
 * 父类：商品 Item
 * 好货详情页——好货导购Item 的 父类
 * 好货详情页——更多推荐好物————Item 的 父类
 */
public class ProductEntity extends GoodStuffBaseEntity {
    /**
     * id : 277336584
     * modelType : productInform
     * price : *****,
     * desc :,
     * likeNum : 42
     * skuPrice : **** 元
     * recommendTheme : 独特好物，带你颜值再次升级,
     * position : 1
     * viewType : 4
     */

    public String goodsPic;
    public String skuPrice;
    public String recommendTheme;
    public String skuId;

    public ProductEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.goodsPic);
        dest.writeString(this.skuPrice);
        dest.writeString(this.recommendTheme);
        dest.writeString(this.skuId);
    }

    /**
     * The order here must match writeToParcel exactly, because Parcel reads values by position,
     * not by name.
     */
    protected ProductEntity(Parcel in) {
        super(in);
        this.goodsPic = in.readString();
        this.skuPrice = in.readString();
        this.recommendTheme = in.readString();
        this.skuId = in.readString();
    }

    public static final Creator<ProductEntity> CREATOR = new Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel source) {
            return new ProductEntity(source);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
        }
    };

}
