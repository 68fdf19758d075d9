/*
 * Base record for feed items, holding an id, a model type string, a like count, a view type and a
 * position, and making them Parcelable. writeToParcel and the protected Parcel constructor move
 * these five values in one fixed order. Subclasses call super first in both methods and then
 * append their own fields, so the base values always lead the parcel.
 */
package com.jd.lib.goodstuff.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodStuffBaseEntity implements Parcelable {
    /**
     * id : 332
     * modelType : header
     * likeNum : 998
     * viewType : 1
     * position : 1
     */

    public String id;
    public String modelType;
    public int likeNum;
    public int viewType;
    public int position;

    public GoodStuffBaseEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.modelType);
        dest.writeInt(this.likeNum);
        dest.writeInt(this.viewType);
        dest.writeInt(this.position);
    }

    protected GoodStuffBaseEntity(Parcel in) {
        this.id = in.readString();
        this.modelType = in.readString();
        this.likeNum = in.readInt();
        this.viewType = in.readInt();
        this.position = in.readInt();
    }

    /**
     * CREATOR only rebuilds this exact class. Each subclass declares its own CREATOR, so
     * unparceling returns the subclass together with its extra fields.
     */
    public static final Creator<GoodStuffBaseEntity> CREATOR = new Creator<GoodStuffBaseEntity>() {
        @Override
        public GoodStuffBaseEntity createFromParcel(Parcel source) {
            return new GoodStuffBaseEntity(source);
        }

        @Override
        public GoodStuffBaseEntity[] newArray(int size) {
            return new GoodStuffBaseEntity[size];
        }
    };
}
