package com.jd.lib.goodstuff.photos.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.weltetia.common.entity.JumpEntity;

/**
 * 效果图列表
 */
public class MPhotoEntity implements Parcelable {
    /**
     * title : 你工作的地方长什么样子
     * pageViewStr : 2405
     * id : 369629
     * authorPageJump : {}
     * type :
     * @property subPosition 商品item在多列列表的坐标点 API未给 新增字段 故设为int
     */

    public String indexImage;
    public String title;
    public String authorPic;
    public String authorName;
    public String pageViewStr;
    public String authorId;
    /**
     * authorPageJump : {}
     * type :
     */

    public JumpEntity authorPageJump;
    public String id;
    /**
     * An int, so it defaults to 0 and never comes back null from the parcel.
     */
    public int subPosition;
    public String type;

    public MPhotoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in a fixed order that the Parcel constructor reads back in sequence, so a
     * new field must go at the same spot in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.indexImage);
        dest.writeString(this.title);
        dest.writeString(this.authorPic);
        dest.writeString(this.authorName);
        dest.writeString(this.pageViewStr);
        dest.writeString(this.authorId);
        // Serialized rather than parceled; a null jump reads back as null.
        dest.writeSerializable(this.authorPageJump);
        dest.writeString(this.id);
        dest.writeInt(this.subPosition);
        dest.writeString(this.type);
    }

    protected MPhotoEntity(Parcel in) {
        this.indexImage = in.readString();
        this.title = in.readString();
        this.authorPic = in.readString();
        this.authorName = in.readString();
        this.pageViewStr = in.readString();
        this.authorId = in.readString();
        this.authorPageJump = (JumpEntity) in.readSerializable();
        this.id = in.readString();
        this.subPosition = in.readInt();
        this.type = in.readString();
    }

    public static final Creator<MPhotoEntity> CREATOR = new Creator<MPhotoEntity>() {
        @Override
        public MPhotoEntity createFromParcel(Parcel source) {
            return new MPhotoEntity(source);
        }

        @Override
        public MPhotoEntity[] newArray(int size) {
            return new MPhotoEntity[size];
        }
    };
}
