/*
 * Passes a tap on the atlas author area to JumpUtil with the author's jump target.
 */
package com.jd.lib.goodstuff.photos.view.activity;

import android.view.View;

import com.jd.lib.goodstuff.photos.model.entity.PhotosTitleEntity;
import com.weltetia.common.jump.JumpUtil;

/**
 * The author area follows the author's jump.
 */
final class AuthorClickListener implements View.OnClickListener {
    private final PhotosActivity owner;
    private final PhotosTitleEntity author;

    AuthorClickListener(PhotosActivity owner, PhotosTitleEntity author) {
        this.owner = owner;
        this.author = author;
    }

    @Override
    public void onClick(View v) {
        // Uses the author entity fixed at construction, so a reload that replaces the title needs
        // a new listener.
        JumpUtil.execJump(owner, author.authorJump, 4);
    }
}
