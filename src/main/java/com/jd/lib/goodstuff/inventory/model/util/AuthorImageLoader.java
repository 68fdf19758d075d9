/*
 * Shows an author picture through JDImageUtils. The default author image is used while loading,
 * when the url is empty and when loading fails.
 */
package com.jd.lib.goodstuff.inventory.model.util;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.utils.JDImageUtils;

/**
 * An author's picture, with the default author image while it loads, without a url and on failure.
 */
public final class AuthorImageLoader {
    private AuthorImageLoader() {
    }

    public static void display(String url, SimpleDraweeView view) {
        // Builds a new options object on each call, so no settings are shared between views.
        JDImageUtils.displayImage(url, view, new JDDisplayImageOptions()
                .showImageOnLoading(R.mipmap.goodstuff_default_author_img)
                .showImageForEmptyUri(R.mipmap.goodstuff_default_author_img)
                .showImageOnFail(R.mipmap.goodstuff_default_author_img));
    }
}
