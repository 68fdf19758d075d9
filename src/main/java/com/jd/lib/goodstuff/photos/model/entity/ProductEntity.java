/*
 * Related product item on a photo page, adding a pin, a union key, a jump, a sku id, a title, a
 * price and a description to the shared photo fields. Parcelling writes the seven base values
 * through super, then skuId, title, price, pin, unionId, desc and jump. That order differs from
 * the field declarations, and the Parcel constructor follows the write order, not the declaration
 * order.
 */
package com.jd.lib.goodstuff.photos.model.entity;

import android.os.Parcel;

import com.weltetia.common.entity.JumpEntity;

/**
 * 关联商品list
 */
public class ProductEntity extends PhotosBaseEntity {
    /**
     * jump : {"des":"productDetail","keyWordUrl":"","skuIds":"334355","vtag":"00.000.100116021."}
     * skuId : 334355
     * text : 关联商品
     * title : Apple 苹果 iPhone 7 (A1660) 128GB 玫瑰金色 4G手机
     * desc : 拍照手机推荐  更轻薄的设计，更出色的拍照
     * price :     ￥6288
     */

    public String pin;
    public String unionId;
    public JumpEntity jump;
    public String skuId;
    public String title;
    public String price;
    public String desc;

    public ProductEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.skuId);
        dest.writeString(this.title);
        dest.writeString(this.price);
        dest.writeString(this.pin);
        dest.writeString(this.unionId);
        dest.writeString(this.desc);
        // jump is written last through Java serialization and cast back to JumpEntity on read, so
        // any field added after it must go at the same place in both methods.
        dest.writeSerializable(this.jump);
    }

    protected ProductEntity(Parcel in) {
        super(in);
        this.skuId = in.readString();
        this.title = in.readString();
        this.price = in.readString();
        this.pin = in.readString();
        this.unionId = in.readString();
        this.desc = in.readString();
        this.jump = (JumpEntity) in.readSerializable();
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
