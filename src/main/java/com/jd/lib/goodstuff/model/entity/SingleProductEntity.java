/*
 * Feed item for a single product that extends the base record with a picture, a sku, a like flag,
 * two recommendation texts and three reporting values (srv, subPosition, testId). Parcelling
 * writes the five base values through super and then these eight fields. The Parcel constructor
 * reads them back in exactly that order, so a field added to one method must go at the same spot
 * in the other.
 */
package com.jd.lib.goodstuff.model.entity;

import android.os.Parcel;

public class SingleProductEntity extends GoodStuffBaseEntity {
    /**
     * modelType : singleProductInform
     * id : 343553
     * sku : 13341919577
     * recommendReason : 史上最强京豆变身攻略
     * recommendTheme : 京东黑科技
     * hasLiked : 1
     * likeNum : 3
     */

    public String goodsPic;
    public String sku;
    /**
     * Stored as an int and moved with writeInt/readInt, unlike the string fields around it, so its
     * position in the parcel also fixes its type.
     */
    public int hasLiked;
    public String recommendReason;
    public String recommendTheme;
    public String srv;//服务端List带回的srv信息 为:jsf(京选服务)主题流 intelligentDispatch(智能调度)
    public String subPosition;//曝光分组Pos
    public String testId;//ABtest 实验 ID 或 组 ID


    public SingleProductEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.goodsPic);
        dest.writeString(this.sku);
        dest.writeInt(this.hasLiked);
        dest.writeString(this.recommendReason);
        dest.writeString(this.recommendTheme);
        dest.writeString(this.srv);
        dest.writeString(this.subPosition);
        dest.writeString(this.testId);
    }

    /**
     * Must call super(in) first because the base values sit at the front of the parcel; reading
     * these fields before them would shift every later value.
     */
    protected SingleProductEntity(Parcel in) {
        super(in);
        this.goodsPic = in.readString();
        this.sku = in.readString();
        this.hasLiked = in.readInt();
        this.recommendReason = in.readString();
        this.recommendTheme = in.readString();
        this.srv = in.readString();
        this.subPosition = in.readString();
        this.testId = in.readString();
    }

    public static final Creator<SingleProductEntity> CREATOR = new Creator<SingleProductEntity>() {
        @Override
        public SingleProductEntity createFromParcel(Parcel source) {
            return new SingleProductEntity(source);
        }

        @Override
        public SingleProductEntity[] newArray(int size) {
            return new SingleProductEntity[size];
        }
    };
}
