/* Stand-in for the host platform's comment actions: a request through HttpGroup whose code "0" is success. */
package com.weltetia.common.widget.custom.comment;

import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

final class CommentRequests {
    private CommentRequests() {
    }

    static void send(String functionId, String id, int operation, final Runnable onSuccess) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(functionId);
        setting.putJsonParam("id", id);
        setting.putJsonParam("operation", operation);
        setting.setHost(Configuration.getPortalHost());
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                if ("0".equals(response.getFastJsonObject().optString("code"))) {
                    onSuccess.run();
                }
            }

            @Override
            public void onError(HttpError error) {
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        new HttpGroupUtil().getHttpGroupaAsynPool().add(setting);
    }
}
