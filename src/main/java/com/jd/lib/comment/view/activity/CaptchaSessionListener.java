/*
 * Handles the answer to a captcha-session request. It hides the loading and copies bsid and
 * gwfuncId from captchaInfo into the CommentActivity fields that later captcha requests read. Only
 * then does it run the callback. A missing captchaInfo or a failed request ends the flow with the
 * loading hidden and no callback.
 */
package com.jd.lib.comment.view.activity;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * A captcha session: its bsid and function id are kept for the captcha requests, then the callback
 * goes on.
 */
final class CaptchaSessionListener implements HttpGroup.OnCommonListener {
    private final CommentActivity owner;
    private final CommentActivity.CaptchaCallback callback;

    CaptchaSessionListener(CommentActivity owner, CommentActivity.CaptchaCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onEnd(HttpResponse response) {
        CommentActivity.hideLoading(owner);
        JDJSONObject captchaInfo = response.getFastJsonObject().optJSONObject("captchaInfo");
        if (captchaInfo != null) {
            // optString takes the current field as its default, so the old bsid or function id
            // stays when the answer leaves one out.
            owner.captchaBsid = captchaInfo.optString("bsid", owner.captchaBsid);
            owner.captchaFunctionId = captchaInfo.optString("gwfuncId", owner.captchaFunctionId);
            // Runs only after both fields are stored, so whatever the callback starts already sees
            // the new session.
            callback.onReady();
        }
    }

    @Override
    public void onError(HttpError error) {
        CommentActivity.hideLoading(owner);
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {
    }
}
