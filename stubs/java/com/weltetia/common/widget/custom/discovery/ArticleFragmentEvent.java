/* Stand-in for the host platform's comment list event: a type, the list's tag and the comment concerned (bundle "data"). */
package com.weltetia.common.widget.custom.discovery;

import android.os.Bundle;

public class ArticleFragmentEvent {
    private final String type;
    private String soleTag;
    private Bundle bundle;

    public ArticleFragmentEvent(String type) {
        this.type = type;
    }

    public ArticleFragmentEvent setSoleTag(String soleTag) {
        this.soleTag = soleTag;
        return this;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getType() {
        return type;
    }

    public String getSoleTag() {
        return soleTag;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
