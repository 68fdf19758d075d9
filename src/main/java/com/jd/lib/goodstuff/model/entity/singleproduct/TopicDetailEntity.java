/*
 * Detail page item for a recommended product, carrying author data, like state, a rating, keys and
 * tags. Its parcel is built in three layers: the five base values, then the four ProductEntity
 * values, then the sixteen fields declared here, each read back in the same order. goodsPic,
 * recommendTheme, likeNum, skuPrice and skuId are declared again here, which hides the inherited
 * fields of those names. The parent writes its copies and this class writes its own, so setting a
 * field through a parent-typed reference leaves this class's copy unchanged.
 */
package com.jd.lib.goodstuff.model.entity.singleproduct;

import android.os.Parcel;

import com.weltetia.common.entity.JumpEntity;
import com.weltetia.common.widget.custom.CustomTagList;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailEntity extends ProductEntity {
    /**
     * recommendTheme : 独特好物，带你颜值再次升级
     * id : 311869115
     * JDPrice :{ "601851": 1599, "707743": 1599, "612438": 1899 }
     * recommendReason :当充满少女心的卖萌宝剑遇上“无肉不欢”的剁椒兔，一场独特的化学反应
     * id : 311869115
     * likeNum : 3
     * hasLiked : 0
     * skuId : 241156
     * authorPageJump : {"des":"articlesAuthorDetail"}
     * goodRate : 100%
     * skuPrice : 4元
     * unionId : 0
     */

    public String goodsPic;
    public String recommendTheme;
    public String authorPic;
    public String authorName;
    public String recommendReason;
    public int likeNum;
    public int hasLiked;
    public String skuPrice;
    public String skuId;
    public String authorId;
    public JumpEntity authorPageJump;
    public String goodRate;
    public String unionId;//通用领取KEY
    public String pin;//用户Key
    public List<CustomTagList.TagEntity> tagList;
    public String subPosition;//曝光分组Pos

    public TopicDetailEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.goodsPic);
        dest.writeString(this.recommendTheme);
        dest.writeString(this.authorPic);
        dest.writeString(this.authorName);
        dest.writeString(this.recommendReason);
        dest.writeInt(this.likeNum);
        dest.writeInt(this.hasLiked);
        dest.writeString(this.skuPrice);
        dest.writeString(this.skuId);
        dest.writeString(this.authorId);
        // authorPageJump goes through Java serialization rather than a Parcelable write, and the
        // Parcel constructor casts the result back to JumpEntity.
        dest.writeSerializable(this.authorPageJump);
        dest.writeString(this.goodRate);
        dest.writeString(this.unionId);
        dest.writeString(this.pin);
        // writeList writes each tag through Parcel.writeValue, so every element must be a type
        // that method supports, or writing fails.
        dest.writeList(this.tagList);
        dest.writeString(this.subPosition);
    }

    protected TopicDetailEntity(Parcel in) {
        super(in);
        this.goodsPic = in.readString();
        this.recommendTheme = in.readString();
        this.authorPic = in.readString();
        this.authorName = in.readString();
        this.recommendReason = in.readString();
        this.likeNum = in.readInt();
        this.hasLiked = in.readInt();
        this.skuPrice = in.readString();
        this.skuId = in.readString();
        this.authorId = in.readString();
        this.authorPageJump = (JumpEntity) in.readSerializable();
        this.goodRate = in.readString();
        this.unionId = in.readString();
        this.pin = in.readString();
        // A fresh list is created before readList fills it, so tagList is never null after
        // unparceling. The TagEntity class loader lets Parcel resolve that class while reading.
        this.tagList = new ArrayList<>();
        in.readList(this.tagList, CustomTagList.TagEntity.class.getClassLoader());
        this.subPosition = in.readString();
    }

    public static final Creator<TopicDetailEntity> CREATOR = new Creator<TopicDetailEntity>() {
        @Override
        public TopicDetailEntity createFromParcel(Parcel source) {
            return new TopicDetailEntity(source);
        }

        @Override
        public TopicDetailEntity[] newArray(int size) {
            return new TopicDetailEntity[size];
        }
    };
}
