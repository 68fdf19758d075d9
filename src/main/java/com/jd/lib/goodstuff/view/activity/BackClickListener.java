/*
 * Click listener that finishes the activity it was built with, whatever view is clicked; the
 * subclass shown only narrows the activity type.
 */
package com.jd.lib.goodstuff.view.activity;

import android.app.Activity;
import android.view.View;

/**
 * Finishes its screen.
 */
public class BackClickListener implements View.OnClickListener {
    private final Activity owner;

    public BackClickListener(Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
