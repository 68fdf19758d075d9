/*
 * A LinearLayoutManager that turns off predictive item animations and ends a layout pass quietly
 * when the base layout throws IndexOutOfBoundsException, so a mismatch between adapter data and
 * the recycler's state does not crash the list. The constructors forward unchanged to the base
 * class.
 */
package com.jd.lib.goodstuff.contentfocus.view.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ContentLinearLayoutManager extends LinearLayoutManager {

    public ContentLinearLayoutManager(Context context) {
        super(context);
    }

    public ContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false tells RecyclerView not to run the pre-layout pass that predictive
        // animations rely on.
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Swallows RecyclerView's "Inconsistency detected" IndexOutOfBoundsException
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // ignore
        }
    }
}
