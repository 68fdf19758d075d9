/* Stand-in for the host platform's share card: logo, slogan, picture, title and summary. */
package com.weltetia.common.entity;

public class ShareImageInfo {
    public final String logoUrl;
    public final String slogan;
    public final String imageUrl;
    public final String title;
    public final String summary;

    public ShareImageInfo(String logoUrl, String slogan, String imageUrl, String title, String summary) {
        this.logoUrl = logoUrl;
        this.slogan = slogan;
        this.imageUrl = imageUrl;
        this.title = title;
        this.summary = summary;
    }
}
