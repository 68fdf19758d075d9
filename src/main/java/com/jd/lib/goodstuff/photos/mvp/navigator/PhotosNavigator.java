/*
 * Starts a new PhotosActivity for another atlas chosen on the more-atlases page, and waits for its
 * result.
 */
package com.jd.lib.goodstuff.photos.mvp.navigator;

import android.app.Activity;
import android.content.Intent;

import com.jd.lib.goodstuff.photos.model.entity.MPhotoEntity;
import com.jd.lib.goodstuff.photos.view.activity.PhotosActivity;
import com.weltetia.cleanmvp.presenter.BaseNavigator;

/**
 * Opens another atlas from the more page (channel gengduotuji) for a result, request code 257: a
 * child that closes with 258 closes this one too.
 */
public class PhotosNavigator extends BaseNavigator {
    public static final int REQUEST_MORE_PHOTOS = 257;

    public void openPhotos(Activity activity, MPhotoEntity photos) {
        Intent intent = new Intent(activity, PhotosActivity.class);
        intent.putExtra("id", photos.id);
        intent.putExtra("channel", "gengduotuji");
        // The new atlas always opens at its first page; only the id comes from the chosen entry.
        intent.putExtra("index", 0);
        // Started for a result so the opening activity can react to the code its child closes
        // with.
        activity.startActivityForResult(intent, REQUEST_MORE_PHOTOS);
    }
}
