/*
 * Feed item for a topic that adds a subtitle, a picture URL and a main title to the base record.
 * Its parcel holds the five base values followed by subTitle, picUrl and mainTitle, written and
 * read in that same order.
 */
package com.jd.lib.goodstuff.model.entity;

import android.os.Parcel;

public class TopicEntity extends GoodStuffBaseEntity {
    /**
     * modelType : topicInform
     * id : 332
     * subTitle : good!
     * likeNum : 127
     * viewType : 3
     * mainTitle : 品质生活选京东
     * position : 1
     */

    public String subTitle;
    public String picUrl;
    public String mainTitle;

    public TopicEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.subTitle);
        dest.writeString(this.picUrl);
        dest.writeString(this.mainTitle);
    }

    /**
     * Reads the base values through super(in) before its own three strings, mirroring the order
     * used in writeToParcel.
     */
    protected TopicEntity(Parcel in) {
        super(in);
        this.subTitle = in.readString();
        this.picUrl = in.readString();
        this.mainTitle = in.readString();
    }

    public static final Creator<TopicEntity> CREATOR = new Creator<TopicEntity>() {
        @Override
        public TopicEntity createFromParcel(Parcel source) {
            return new TopicEntity(source);
        }

        @Override
        public TopicEntity[] newArray(int size) {
            return new TopicEntity[size];
        }
    };
}
