/*
 * A follow button that, when built from XML attributes, swaps its inherited content for a photos
 * layout and sets a background that matches the follow state.
 */
package com.jd.lib.goodstuff.photos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jd.lib.goodstuff.R;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.widget.custom.FaXianFollowBtn;

public class PhotosFollowBtn extends FaXianFollowBtn {

    /**
     * Keeps the base class's content and views unchanged.
     */
    public PhotosFollowBtn(Context context) {
        super(context);
    }

    public PhotosFollowBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replace the base button's content with the photos-specific layout
        removeAllViews();
        View v = ImageUtil.inflate(R.layout.layout_photos_follow, null);
        // Repoints the inherited follow and followed fields at views in the new layout instead of
        // the removed ones.
        follow = v.findViewById(R.id.follow);
        followed = v.findViewById(R.id.followed);
        addView(v);
    }

    @Override
    public void setNoFollow() {
        super.setNoFollow();
        // Each state override pairs the base update with its own background drawable.
        setBackgroundResource(R.drawable.photos_follow_bg);
    }

    @Override
    public void setFollowed() {
        super.setFollowed();
        setBackgroundResource(R.drawable.photos_followed_bg);
    }
}
