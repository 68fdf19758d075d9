/*
 * Runs after each change to the comment field and drives the activity's input state and word
 * count; the other two callbacks do nothing.
 */
package com.jd.lib.comment.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jd.lib.goodstuff.R;

/**
 * Past the activity's maxLength the text is cut back (state 2); any text enables sending (state 4);
 * the count follows as "n/maxLength".
 */
final class CommentTextWatcher implements TextWatcher {
    private final CommentActivity owner;

    CommentTextWatcher(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Past the limit it hands off to state 2 and returns early, so the count is not updated
        // for this change. With a maxLength of 140, the 141st character takes this branch.
        if (s.length() > owner.maxLength) {
            owner.stateHandler.updateInputState(2, null);
            return;
        }
        // An empty field sets no state here, so this watcher never turns sending back off.
        if (s.length() > 0) {
            owner.stateHandler.updateInputState(4, null);
        }
        // The format string gets the current length and the limit: 12 characters against 140 give
        // 12 and 140.
        owner.wordCountView.setText(owner.getString(R.string.faxian_comment_input_status, s.length(), owner.maxLength));
    }
}
