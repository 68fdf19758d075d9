/*
 * An event carrying a parsed atlas. PhotosRequester fills its public fields and posts it, and
 * PhotosPresenter passes it on only when its message equals the screen's atlas id. Photo is the
 * concrete page type for entries that are not products.
 */
package com.jd.lib.goodstuff.photos.model.event;

import android.os.Parcel;

import com.jd.lib.goodstuff.photos.model.entity.PhotosBaseEntity;
import com.jd.lib.goodstuff.photos.model.entity.PhotosTitleEntity;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.common.entity.ShareInfo;

import java.util.ArrayList;

/**
 * A loaded atlas, posted with its id as message: the author (title), the pages (photos, related
 * products, and a trailing page of more atlases), its type, position, share info, like and store
 * state.
 */
public class PhotosDetailEntity extends BaseEvent {
    public static final String TYPE = "photosDetail";
    public static final String TYPE_ERROR = "photosDetailError";

    /**
     * Created non-null so readers can write into it without a check; a parse with no "title"
     * object keeps this default.
     */
    public PhotosTitleEntity title = new PhotosTitleEntity();
    public ArrayList<PhotosBaseEntity> photos = new ArrayList<>();
    public String typeId;
    public int subPosition;
    /**
     * Stays null when the answer has no "shareInfo" object.
     */
    public ShareInfo shareInfo;
    public boolean liked;
    public String likeCount;
    public boolean stored;

    public PhotosDetailEntity() {
        // With a null id, the message matches only a screen whose atlas id is also null.
        this(null);
    }

    public PhotosDetailEntity(String id) {
        super(TYPE, id);
    }

    /** A plain photo page: its picture and text. */
    public static class Photo extends PhotosBaseEntity {
        public Photo() {
        }

        Photo(Parcel in) {
            super(in);
        }

        /**
         * The CREATOR rebuilds a parcelled entry as a Photo rather than as its base type.
         */
        public static final Creator<Photo> CREATOR = new Creator<Photo>() {
            @Override
            public Photo createFromParcel(Parcel source) {
                return new Photo(source);
            }

            @Override
            public Photo[] newArray(int size) {
                return new Photo[size];
            }
        };
    }
}
