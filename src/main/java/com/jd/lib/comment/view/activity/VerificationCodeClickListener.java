/*
 * Reads the code typed into the captcha layer. An empty code only gets a toast asking for one; any
 * other code resends the comment through CommentActivity.sendCommentWithCaptcha.
 */
package com.jd.lib.comment.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jd.lib.goodstuff.R;
import com.weltetia.common.utils.ToastUtil;

/**
 * The captcha layer's submit: sends the comment again with the code entered.
 */
final class VerificationCodeClickListener implements View.OnClickListener {
    private final CommentActivity owner;

    VerificationCodeClickListener(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The field is looked up again on each tap rather than kept. The code is trimmed, so a
        // field of only spaces counts as empty and gets the toast.
        String code = ((EditText) owner.findViewById(R.id.et_verification_code)).getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(owner, "请输入验证码");
            return;
        }
        CommentActivity.sendCommentWithCaptcha(owner, code);
    }
}
