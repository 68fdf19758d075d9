/*
 * Builds one publishComment request from a CommentNetEntity and hands it to the activity's
 * asynchronous pool. The result comes back through the given Observable rather than as a return
 * value, so callers subscribe to its "success" and "error" emits. When withCaptcha is true, the
 * bsid and code from an earlier captcha session go along with the comment.
 */
package com.jd.lib.comment.model.request;

import android.text.TextUtils;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.listui.Observable;
import com.weltetia.common.widget.custom.comment.CommentNetEntity;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * Sends a comment or a reply (functionId publishComment: the entity's request params, its parent
 * and text, the captcha session and code when asked for, and the extra param). The response goes
 * to the observable's "success" subscriber, a failure to "error".
 */
public class CommentRequest {
    public static final String FUNCTION_ID = "publishComment";

    public void sendComment(BaseActivity activity, final Observable observable, CommentNetEntity entity, boolean withCaptcha,
            String bsid, String captchaCode, String extraParam) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(FUNCTION_ID);
        setting.putJsonParam("type", entity.requestParams.type);
        setting.putJsonParam("eId", entity.requestParams.eId);
        setting.putJsonParam("businessId", entity.requestParams.businessId);
        setting.putJsonParam("channelId", entity.requestParams.channelId);
        // The parent comes from nextPageUse, not requestParams. For a reply it is the id of the
        // comment answered, as AllCommentListView.reply sets it.
        setting.putJsonParam("parentId", entity.nextPageUse.parentId);
        // content must already be on the entity; SendClickListener writes the trimmed text there
        // before the send.
        setting.putJsonParam("content", entity.requestParams.content);
        // Without withCaptcha, bsid and captchaCode are left out even when given.
        if (withCaptcha) {
            setting.putJsonParam("bsid", bsid);
            setting.putJsonParam("captchaCode", captchaCode);
        }
        // TextUtils.isEmpty drops both a null and an empty extraParam.
        if (!TextUtils.isEmpty(extraParam)) {
            setting.putJsonParam("extraParam", extraParam);
        }
        setting.setHost(Configuration.getPortalHost());
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                // Every answer that arrives, whatever its code, goes to "success"; telling an
                // accepted comment from a refused one is left to the subscriber.
                observable.emit("success", response);
            }

            @Override
            public void onError(HttpError error) {
                observable.emit("error", error);
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        // The request runs asynchronously, so sendComment returns at once.
        activity.getHttpGroupaAsynPool().add(setting);
    }
}
