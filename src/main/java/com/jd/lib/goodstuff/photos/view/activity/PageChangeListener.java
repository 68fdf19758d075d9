/*
 * Keeps the photo counter in step with paging. Every selected page bumps the activity's
 * slideCount, including moves back and moves onto the more page. Positions at or past last hide
 * the counter.
 */
package com.jd.lib.goodstuff.photos.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Paging counts the slides and updates the counter, which hides on the trailing more page.
 */
final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final PhotosActivity owner;
    private final int last;

    PageChangeListener(PhotosActivity owner, int last) {
        this.owner = owner;
        this.last = last;
    }

    @Override
    public void onPageSelected(int position) {
        owner.slideCount++;
        // With last = 5, position 4 shows the counter built from (4, 5) and position 5 hides it.
        if (position >= last) {
            owner.pageNumView.setVisibility(View.GONE);
        } else {
            owner.pageNumView.setVisibility(View.VISIBLE);
            owner.pageNumView.setText(PhotosActivity.buildPageNumber(position, last));
        }
    }
}
