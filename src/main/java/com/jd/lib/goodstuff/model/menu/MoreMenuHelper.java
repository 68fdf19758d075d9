/*
 * A new PopupMenu is built on every tap, so items and actions are read at tap time, not at
 * construction.
 */
package com.jd.lib.goodstuff.model.menu;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

/**
 * The title bar's more menu: a tap on its anchor pops up the items (string resources), and a chosen
 * item hands its action to the callback.
 */
public class MoreMenuHelper implements View.OnClickListener {
    /**
     * The only action value defined here; callers pass their own values in actions.
     */
    public static final int ACTION_SHARE = 1;

    public interface OnMenuClickListener {
        void onMenuClick(int action);
    }

    private final Activity activity;
    private final View anchor;
    private final List<Integer> items;
    private final List<Integer> actions;
    private final OnMenuClickListener listener;

    public MoreMenuHelper(Activity activity, View anchor, List<Integer> items, List<Integer> actions, OnMenuClickListener listener) {
        this.activity = activity;
        this.anchor = anchor;
        this.items = items;
        this.actions = actions;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        for (int i = 0; i < items.size(); i++) {
            // Each entry's item id and order are its index i, and onMenuItemClick uses that id to
            // pick actions.get(i). items and actions must have the same length and order, and an
            // entry past the end of actions throws IndexOutOfBoundsException.
            menu.getMenu().add(0, i, i, items.get(i));
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                listener.onMenuClick(actions.get(item.getItemId()));
                // Returning true marks the click as handled.
                return true;
            }
        });
        menu.show();
    }
}
