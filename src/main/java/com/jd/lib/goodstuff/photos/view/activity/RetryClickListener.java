/*
 * Each tap builds a fresh PhotosRequester on the activity and requests the activity's photoId as
 * it stands at tap time.
 */
package com.jd.lib.goodstuff.photos.view.activity;

import android.view.View;

import com.jd.lib.goodstuff.photos.mvp.request.PhotosRequester;

/**
 * The net-fail layout's retry: loads the atlas again.
 */
final class RetryClickListener implements View.OnClickListener {
    private final PhotosActivity owner;

    RetryClickListener(PhotosActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new PhotosRequester(owner).request(owner.photoId);
    }
}
