/*
 * Abstract Parcelable base for photo page items, holding an image, text, like keys, an author id,
 * a reporting position and a channel. It writes and reads these seven values in a fixed order but
 * declares no CREATOR. Each concrete subclass therefore supplies its own CREATOR and calls super
 * first when parcelling.
 */
package com.jd.lib.goodstuff.photos.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class PhotosBaseEntity implements Parcelable {
    public String img;
    public String text;
    /**
     * 点赞功能 关联
     */
    public String photosId;
    /**
     * 点赞要用服务端传来的typeId  不能用默认的
     */
    public String typeId;
    /**
     * detail id
     */
    public String authorId;
    /**
     * 埋点pos
     * 曝光分组Pos
     */
    public int subPosition;

    public String channel;

    public PhotosBaseEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.text);
        dest.writeString(this.photosId);
        dest.writeString(this.typeId);
        dest.writeString(this.authorId);
        dest.writeInt(this.subPosition);
        dest.writeString(this.channel);
    }

    /**
     * Protected so that only subclasses build from a Parcel; they must call it before reading
     * their own fields.
     */
    protected PhotosBaseEntity(Parcel in) {
        this.img = in.readString();
        this.text = in.readString();
        this.photosId = in.readString();
        this.typeId = in.readString();
        this.authorId = in.readString();
        this.subPosition = in.readInt();
        this.channel = in.readString();
    }
}
