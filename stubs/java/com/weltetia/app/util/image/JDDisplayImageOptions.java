/* Stand-in for the host platform's image options: the placeholder images, handed on to Fresco. */
package com.weltetia.app.util.image;

public class JDDisplayImageOptions {
    private int imageOnLoading;
    private int imageForEmptyUri;
    private int imageOnFail;

    public JDDisplayImageOptions showImageOnLoading(int resId) {
        imageOnLoading = resId;
        return this;
    }

    public JDDisplayImageOptions showImageForEmptyUri(int resId) {
        imageForEmptyUri = resId;
        return this;
    }

    public JDDisplayImageOptions showImageOnFail(int resId) {
        imageOnFail = resId;
        return this;
    }

    public int getImageOnLoading() {
        return imageOnLoading;
    }

    public int getImageForEmptyUri() {
        return imageForEmptyUri;
    }

    public int getImageOnFail() {
        return imageOnFail;
    }
}
