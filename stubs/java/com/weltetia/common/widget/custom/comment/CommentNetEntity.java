/*
 * Stand-in for the host platform's comment request description: what the next request asks for
 * (requestParams), what the next page and the input use (nextPageUse), and the list's head
 * positions (others). Parcelled through Java serialization.
 */
package com.weltetia.common.widget.custom.comment;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CommentNetEntity implements Parcelable, Serializable {
    public static class RequestParams implements Serializable {
        public String type;
        public String eId;
        public String businessId;
        public String channelId;
        public String offset = "";
        /** The text to send. */
        public String content;
    }

    public static class NextPageUse implements Serializable {
        public String parentId;
        public String soleTag;
        public String nickName;
        public String style;
        public String authorId;
        public boolean callReply = true;
    }

    public static class Others implements Serializable {
        public int allCommentsHeadPos = -1;
        public int hotCommentsHeadPos = -1;
    }

    public RequestParams requestParams = new RequestParams();
    public NextPageUse nextPageUse = new NextPageUse();
    public Others others = new Others();

    public static CommentNetEntity getCommentNetEntity(String type, String eId, String businessId, String channelId, String soleTag) {
        CommentNetEntity entity = new CommentNetEntity();
        entity.requestParams.type = type;
        entity.requestParams.eId = eId;
        entity.requestParams.businessId = businessId;
        entity.requestParams.channelId = channelId;
        entity.nextPageUse.parentId = eId;
        entity.nextPageUse.soleTag = soleTag;
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<CommentNetEntity> CREATOR = new Creator<CommentNetEntity>() {
        @Override
        public CommentNetEntity createFromParcel(Parcel source) {
            return (CommentNetEntity) source.readSerializable();
        }

        @Override
        public CommentNetEntity[] newArray(int size) {
            return new CommentNetEntity[size];
        }
    };
}
