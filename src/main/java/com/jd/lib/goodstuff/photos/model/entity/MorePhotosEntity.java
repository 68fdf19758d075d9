/*
 * Photo list entry that holds MPhotoEntity items on top of the shared photo fields. The list
 * starts empty, and addImageHost prefixes each item's image and author picture paths with a host.
 * Parcelling writes the base fields and then the whole list, and reading rebuilds them in the same
 * order.
 */
package com.jd.lib.goodstuff.photos.model.entity;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * 效果图列表
 */
public class MorePhotosEntity extends PhotosBaseEntity {

    public List<MPhotoEntity> mPhotoEntities;

    public MorePhotosEntity() {
        mPhotoEntities = new ArrayList<>();
    }

    /**
     * Each call prepends the host again, so host "h/" on "a.jpg" gives "h/a.jpg" after one call
     * and "h/h/a.jpg" after a second. A null path becomes the host followed by "null" through
     * string concatenation.
     */
    public void addImageHost(String imagehost) {
        if (mPhotoEntities != null) {
            for (MPhotoEntity entity : mPhotoEntities) {
                entity.indexImage = imagehost + entity.indexImage;
                entity.authorPic = imagehost + entity.authorPic;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.mPhotoEntities);
    }

    protected MorePhotosEntity(Parcel in) {
        super(in);
        this.mPhotoEntities = new ArrayList<>();
        in.readList(this.mPhotoEntities, MPhotoEntity.class.getClassLoader());
    }

    public static final Creator<MorePhotosEntity> CREATOR = new Creator<MorePhotosEntity>() {
        @Override
        public MorePhotosEntity createFromParcel(Parcel source) {
            return new MorePhotosEntity(source);
        }

        @Override
        public MorePhotosEntity[] newArray(int size) {
            return new MorePhotosEntity[size];
        }
    };
}
