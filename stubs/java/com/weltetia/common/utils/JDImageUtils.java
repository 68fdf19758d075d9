/*
 * Stand-in for the host platform's image loader: hands the url to Fresco's SimpleDraweeView, with the
 * options' placeholder and failure images on its hierarchy.
 */
package com.weltetia.common.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.app.util.image.JDDisplayImageOptions;

public final class JDImageUtils {
    private JDImageUtils() {
    }

    public static void displayImage(String url, ImageView view) {
        displayImage(url, view, null);
    }

    public static void displayImage(String url, ImageView view, JDDisplayImageOptions options) {
        if (view == null) {
            return;
        }
        SimpleDraweeView drawee = (SimpleDraweeView) view;
        if (options != null && drawee.hasHierarchy()) {
            GenericDraweeHierarchy hierarchy = drawee.getHierarchy();
            int placeholder = TextUtils.isEmpty(url) ? options.getImageForEmptyUri() : options.getImageOnLoading();
            if (placeholder != 0) {
                hierarchy.setPlaceholderImage(placeholder);
            }
            if (options.getImageOnFail() != 0) {
                hierarchy.setFailureImage(options.getImageOnFail());
            }
        }
        drawee.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }
}
