/*
 * Sends one atlas request through the owning activity's asynchronous pool. The listener checks the
 * answer and posts either the parsed PhotosDetailEntity or an error event, both with the atlas id
 * as message so PhotosPresenter can match them. parse is static and works only on the JSON it is
 * given, so it can be exercised without a network call.
 */
package com.jd.lib.goodstuff.photos.mvp.request;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.photos.model.entity.MPhotoEntity;
import com.jd.lib.goodstuff.photos.model.entity.MorePhotosEntity;
import com.jd.lib.goodstuff.photos.model.entity.PhotosTitleEntity;
import com.jd.lib.goodstuff.photos.model.entity.ProductEntity;
import com.jd.lib.goodstuff.photos.model.event.PhotosDetailEntity;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.ShareInfo;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * Loads an atlas (functionId discPhotosDetail) and posts it as a PhotosDetailEntity, or a
 * PhotosDetailEntity.TYPE_ERROR event, with the atlas id as message. Pages of type "product"
 * become photos ProductEntity, others a photo; a non-empty "morePhotos" list adds the trailing page
 * of other atlases, its pictures prefixed with the image host.
 */
public class PhotosRequester extends BaseInteractor {
    public static final String FUNCTION_ID = "discPhotosDetail";

    /**
     * The request is queued on this activity's HTTP group rather than a shared one.
     */
    private final BaseActivity activity;

    public PhotosRequester(BaseActivity activity) {
        this.activity = activity;
    }

    public void request(final String id) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(FUNCTION_ID);
        setting.putJsonParam("id", id);
        setting.setHost(Configuration.getPortalHost());
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                JDJSONObject json = response.getFastJsonObject();
                JDJSONObject data = json.optJSONObject("data");
                JDJSONArray pages = data == null ? null : data.optJSONArray("photos");
                // An answer counts as an atlas only with code "0", a data object and a non-empty
                // "photos" array. Anything else posts the same error event a network error does.
                if (!"0".equals(json.optString("code")) || pages == null || pages.isEmpty()) {
                    postEvent(new BaseEvent(PhotosDetailEntity.TYPE_ERROR, id));
                } else {
                    postEvent(parse(id, data, pages));
                }
            }

            @Override
            public void onError(HttpError error) {
                postEvent(new BaseEvent(PhotosDetailEntity.TYPE_ERROR, id));
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        activity.getHttpGroupaAsynPool().add(setting);
    }

    /**
     * Precondition: pages is non-empty and comes from data, as onEnd ensures.
     */
    static PhotosDetailEntity parse(String id, JDJSONObject data, JDJSONArray pages) {
        PhotosDetailEntity detail = new PhotosDetailEntity(id);
        detail.typeId = data.optString("typeId");
        detail.subPosition = data.optInt("subPosition");
        detail.liked = data.optBoolean("liked");
        detail.likeCount = data.optString("likeCount");
        detail.stored = data.optBoolean("stored");
        JDJSONObject title = data.optJSONObject("title");
        // Title and share info replace the defaults only when present. A missing title keeps the
        // entity's empty PhotosTitleEntity, and a missing share info stays null.
        if (title != null) {
            detail.title = JDJSONObject.toJavaObject(title, PhotosTitleEntity.class);
        }
        JDJSONObject share = data.optJSONObject("shareInfo");
        if (share != null) {
            detail.shareInfo = JDJSONObject.toJavaObject(share, ShareInfo.class);
        }
        for (int i = 0; i < pages.size(); i++) {
            JDJSONObject page = pages.getJSONObject(i);
            // The server's order is kept. Example: pages typed product, photo and product become
            // ProductEntity, Photo and ProductEntity. Any type other than "product", or none,
            // becomes a Photo.
            detail.photos.add("product".equals(page.optString("type"))
                    ? JDJSONObject.toJavaObject(page, ProductEntity.class)
                    : JDJSONObject.toJavaObject(page, PhotosDetailEntity.Photo.class));
        }
        JDJSONArray more = data.optJSONArray("morePhotos");
        // The more page is always added last. Example: with two morePhotos entries, the three
        // pages above become four, the fourth a MorePhotosEntity holding two MPhotoEntity objects.
        if (more != null && !more.isEmpty()) {
            MorePhotosEntity morePage = new MorePhotosEntity();
            for (int i = 0; i < more.size(); i++) {
                morePage.mPhotoEntities.add(JDJSONObject.toJavaObject(more.getJSONObject(i), MPhotoEntity.class));
            }
            morePage.addImageHost(data.optString("imageHost"));
            detail.photos.add(morePage);
        }
        return detail;
    }
}
