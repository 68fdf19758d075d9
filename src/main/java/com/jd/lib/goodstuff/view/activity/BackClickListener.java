package com.jd.lib.goodstuff.view.activity;

import android.app.Activity;
import android.view.View;

/**
 * Finishes its screen.
 */
class BackClickListener implements View.OnClickListener {
    private final Activity owner;

    BackClickListener(Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
