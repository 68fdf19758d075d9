/*
 * Gives the comment screens the goodstuff package's back listener under a package-private name; it
 * adds nothing to its parent.
 */
package com.jd.lib.comment.view.activity;

import android.app.Activity;

/**
 * Finishes its screen.
 */
final class BackClickListener extends com.jd.lib.goodstuff.view.activity.BackClickListener {
    BackClickListener(Activity owner) {
        super(owner);
    }
}
