/*
 * One-entry action list holding ACTION_SHARE at the same index as the share string in
 * ShareMenuIdsBuilder.
 */
package com.jd.lib.goodstuff.photos.view.activity;

import com.jd.lib.goodstuff.model.menu.MoreMenuHelper;

import java.util.ArrayList;

/**
 * The more menu's actions, one for each item.
 */
final class ShareMenuActionsBuilder extends ArrayList<Integer> {
    /**
     * The owner argument is not used.
     */
    ShareMenuActionsBuilder(PhotosActivity owner) {
        add(MoreMenuHelper.ACTION_SHARE);
    }
}
