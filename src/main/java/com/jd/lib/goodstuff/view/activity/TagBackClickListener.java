/*
 * Adds nothing to BackClickListener but restricting its owner to SingleProductTagActivity.
 */
package com.jd.lib.goodstuff.view.activity;

/**
 * The tag list's back arrow: finishes the screen.
 */
final class TagBackClickListener extends BackClickListener {
    TagBackClickListener(SingleProductTagActivity owner) {
        super(owner);
    }
}
