/*
 * Receives follow clicks on the atlas author. It stores the new follow flag in the activity's
 * loaded title and reports the click with the activity's tracking parameters.
 */
package com.jd.lib.goodstuff.photos.view.activity;

import android.view.View;

import com.weltetia.common.widget.custom.CustomFollowUtil;
import com.weltetia.common.widget.custom.CustomMtaUtil;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * A follow of the atlas's author: the author's state follows it, and the click is reported.
 */
final class FollowStateListener implements CustomFollowUtil.OnFollowStateChangeObservable {
    private final PhotosActivity owner;

    FollowStateListener(PhotosActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFollowClick(View view, boolean haveFollowed) {
        // The stored flag is the inverse of haveFollowed: true stores 0 and false stores 1, and
        // the same value goes into the report below.
        owner.detail.title.hasfollowed = haveFollowed ? 0 : 1;
        JDMtaUtils.onClickWithPageId(owner, "Discover_ListAtlasFollow", owner.getClass().getName(),
                CustomMtaUtil.zuhe(haveFollowed ? 0 : 1, owner.getMtaParams()), "Discover_ListAtlas");
    }
}
