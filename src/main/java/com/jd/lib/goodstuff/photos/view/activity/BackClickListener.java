/*
 * Hands a back control's click to the activity's back handling.
 */
package com.jd.lib.goodstuff.photos.view.activity;

import android.app.Activity;
import android.view.View;

/**
 * Leaves the screen.
 */
final class BackClickListener implements View.OnClickListener {
    private final Activity owner;

    BackClickListener(Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Calls onBackPressed rather than finish, so any back handling the activity overrides
        // still runs.
        owner.onBackPressed();
    }
}
