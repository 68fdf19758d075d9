/* Stand-in for the host platform's comment: its author, text, parent, time and like state. */
package com.weltetia.common.widget.custom.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.weltetia.common.entity.JumpEntity;

public class CommentEntity implements Parcelable {
    public String id;
    public String eId;
    public String parentId;
    public String firstLevelCommentId;
    public String avatar;
    public String nickName;
    public String content;
    public String parentNickName;
    public String parentContent;
    public String timeShow;
    public int zanCount;
    public boolean isZaned;
    public boolean isAuthor;
    public boolean isCommentAuthor;
    public boolean isHot;
    public boolean hasExpand;
    public String soleTag;
    public JumpEntity daRenAndJump;

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getParentNickName() {
        return parentNickName;
    }

    public String getParentContent() {
        return parentContent;
    }

    public void setSoleTag(String soleTag) {
        this.soleTag = soleTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[] {id, eId, parentId, firstLevelCommentId, avatar, nickName, content,
                parentNickName, parentContent, timeShow, soleTag});
        dest.writeInt(zanCount);
        dest.writeBooleanArray(new boolean[] {isZaned, isAuthor, isCommentAuthor, isHot, hasExpand});
        dest.writeSerializable(daRenAndJump);
    }

    public CommentEntity() {
    }

    CommentEntity(Parcel in) {
        String[] texts = in.createStringArray();
        id = texts[0];
        eId = texts[1];
        parentId = texts[2];
        firstLevelCommentId = texts[3];
        avatar = texts[4];
        nickName = texts[5];
        content = texts[6];
        parentNickName = texts[7];
        parentContent = texts[8];
        timeShow = texts[9];
        soleTag = texts[10];
        zanCount = in.readInt();
        boolean[] flags = in.createBooleanArray();
        isZaned = flags[0];
        isAuthor = flags[1];
        isCommentAuthor = flags[2];
        isHot = flags[3];
        hasExpand = flags[4];
        daRenAndJump = (JumpEntity) in.readSerializable();
    }

    public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel source) {
            return new CommentEntity(source);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };
}
