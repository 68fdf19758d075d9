/*
 * Hands a close control's click to PhotosActivity.finishWithResult.
 */
package com.jd.lib.goodstuff.photos.view.activity;

import android.view.View;

/**
 * Closes this atlas and, through result 258, the atlases it was opened from.
 */
final class CloseClickListener implements View.OnClickListener {
    /**
     * Typed as PhotosActivity rather than Activity, because finishWithResult is not an Activity
     * method.
     */
    private final PhotosActivity owner;

    CloseClickListener(PhotosActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finishWithResult();
    }
}
