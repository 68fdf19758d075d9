/*
 * Routes the more menu's clicks: only the share action does anything, and any other action code is
 * ignored without a report.
 */
package com.jd.lib.goodstuff.photos.view.activity;

import com.jd.lib.goodstuff.model.menu.MoreMenuHelper;

/**
 * The more menu's share: shares the atlas as share type 2.
 */
final class MenuCallback implements MoreMenuHelper.OnMenuClickListener {
    private final PhotosActivity owner;

    MenuCallback(PhotosActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onMenuClick(int action) {
        if (action == MoreMenuHelper.ACTION_SHARE) {
            // shareType is written first, so the value is in place before share() is called.
            owner.shareType = "2";
            owner.share();
        }
    }
}
