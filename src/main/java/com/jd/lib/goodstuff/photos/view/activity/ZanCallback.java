/*
 * Turns a successful like toggle into the atlas's new text count, liked flag and icon. It counts
 * from the string the detail already holds, not from a server count.
 */
package com.jd.lib.goodstuff.photos.view.activity;

import android.text.TextUtils;

import com.weltetia.common.widget.custom.ZanUtil;

/**
 * A like toggle's outcome on the atlas: the count moves by one ("赞" at none), the icon and its
 * colour follow.
 */
final class ZanCallback implements ZanUtil.ZanListener {
    private final PhotosActivity owner;

    ZanCallback(PhotosActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onZanSuccess(int likeState) {
        int count;
        try {
            // An empty count is read as 0, and the catch reads a non-numeric one as 0 too.
            count = TextUtils.isEmpty(owner.detail.likeCount) ? 0 : Integer.parseInt(owner.detail.likeCount);
        } catch (NumberFormatException e) {
            count = 0;
        }
        // The count always moves by one and stops at zero: "12" liked gives 13, and "" unliked
        // gives max(0, -1) = 0, stored back as the empty string.
        count = Math.max(0, count + (likeState == 1 ? 1 : -1));
        owner.detail.likeCount = count == 0 ? "" : String.valueOf(count);
        owner.detail.liked = likeState == 1;
        // setLikeState takes the state before the toggle
        PhotosActivity.setLikeState(owner, likeState == 1 ? 0 : 1, owner.detail.likeCount);
    }
}
