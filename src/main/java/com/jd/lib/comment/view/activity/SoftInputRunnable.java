/*
 * Toggles the soft keyboard, through the application's InputMethodManager, toward a wanted state
 * fixed at construction.
 */
package com.jd.lib.comment.view.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.weltetia.common.auraSetting.AuraGlobalSetting;

/**
 * Shows or hides the keyboard as the input state asks.
 */
class SoftInputRunnable implements Runnable {
    /**
     * Package-visible so subclasses can reach the handler; run itself never uses it.
     */
    final CommentActivity.CommentStateHandler handler;
    private final boolean show;

    SoftInputRunnable(CommentActivity.CommentStateHandler handler, boolean show) {
        this.handler = handler;
        this.show = show;
    }

    @Override
    public void run() {
        InputMethodManager manager = (InputMethodManager) AuraGlobalSetting.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        // the keyboard is toggled only when it is not yet as asked
        if (manager != null && manager.isActive() != show) {
            // toggleSoftInput takes show flags first and hide flags second. Showing passes
            // SHOW_IMPLICIT with no hide flag; hiding passes HIDE_NOT_ALWAYS with no show flag.
            manager.toggleSoftInput(show ? InputMethodManager.SHOW_IMPLICIT : 0, show ? 0 : InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
