/*
 * Dismisses the verify dialog and runs the JumpEntity given at construction through
 * JumpUtil.execJump, with 1 as its last argument; the send button is left as it was.
 */
package com.jd.lib.comment.view.activity;

import android.view.View;

import com.weltetia.common.entity.JumpEntity;
import com.weltetia.common.jump.JumpUtil;

/**
 * The verify dialog's confirm: it closes and the verification page opens.
 */
final class VerifyDialogConfirmListener implements View.OnClickListener {
    private final CommentActivity owner;
    private final JumpEntity jumpEntity;

    VerifyDialogConfirmListener(CommentActivity owner, JumpEntity jumpEntity) {
        this.owner = owner;
        this.jumpEntity = jumpEntity;
    }

    @Override
    public void onClick(View v) {
        owner.verifyDialog.dismiss();
        JumpUtil.execJump(owner, jumpEntity, 1);
    }
}
