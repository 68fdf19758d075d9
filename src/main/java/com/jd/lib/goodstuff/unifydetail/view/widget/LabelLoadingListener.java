/*
 * An image-load callback bound to one LabelTextView and one string. A failed load sets the plain
 * string, and a finished load sets whatever LabelTextView.buildLabelText returns for the view, the
 * bitmap and the string; start and cancel change nothing.
 */
package com.jd.lib.goodstuff.unifydetail.view.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;

/**
 * 专供 LabelTextView 使用的监听类
 */
final class LabelLoadingListener implements JDImageLoadingListener {
    final LabelTextView labelView;
    final String text;

    LabelLoadingListener(LabelTextView labelView, String text) {
        this.labelView = labelView;
        this.text = text;
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, JDFailReason reason) {
        // The label still gets its words when the image can't be loaded.
        this.labelView.setText(this.text);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // On success the label shows the text built with the bitmap.
        this.labelView.setText(LabelTextView.buildLabelText(this.labelView, bitmap, this.text));
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }
}
