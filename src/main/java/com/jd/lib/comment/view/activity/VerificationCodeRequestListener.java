/*
 * Handles the captcha-image request, hiding the loading either way. On an answer, the image url is
 * stored on the view and the layer is refreshed; on an error, only a toast is shown.
 */
package com.jd.lib.comment.view.activity;

import com.weltetia.common.utils.ToastUtil;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * A captcha image fetched: its url (captchaImg) goes to the layer's picture.
 */
final class VerificationCodeRequestListener implements HttpGroup.OnCommonListener {
    private final CommentActivity owner;

    VerificationCodeRequestListener(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onEnd(HttpResponse response) {
        CommentActivity.hideLoading(owner);
        // The url is kept as the ImageView's tag, where VerificationViewRunnable reads it. Showing
        // the layer again therefore reloads the last image without a new request.
        owner.verificationImage.setTag(response.getFastJsonObject().optString("captchaImg"));
        CommentActivity.refreshVerificationView(owner);
    }

    @Override
    public void onError(HttpError error) {
        CommentActivity.hideLoading(owner);
        ToastUtil.showToast(owner, "验证码获取失败");
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {
    }
}
