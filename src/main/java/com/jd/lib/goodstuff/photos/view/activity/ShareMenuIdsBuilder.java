/*
 * One-entry label list whose share string sits at the index of ACTION_SHARE in
 * ShareMenuActionsBuilder; owner is not used.
 */
package com.jd.lib.goodstuff.photos.view.activity;

import com.jd.lib.goodstuff.R;

import java.util.ArrayList;

/**
 * The more menu's items: share.
 */
final class ShareMenuIdsBuilder extends ArrayList<Integer> {
    ShareMenuIdsBuilder(PhotosActivity owner) {
        add(R.string.photos_menu_share);
    }
}
