/* Stand-in helper of the platform's widgets: one action request through HttpGroup, whose code "0" is success. */
package com.weltetia.common.widget.custom;

import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.Map;

public final class WidgetRequests {
    private WidgetRequests() {
    }

    /** onSuccess on code "0"; onFailure, when given, on anything else or no answer. */
    public static void send(String functionId, Map<String, Object> params, final Runnable onSuccess, final Runnable onFailure) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(functionId);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            setting.putJsonParam(param.getKey(), param.getValue());
        }
        setting.setHost(Configuration.getPortalHost());
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                if ("0".equals(response.getFastJsonObject().optString("code"))) {
                    onSuccess.run();
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(HttpError error) {
                if (onFailure != null) {
                    onFailure.run();
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        new HttpGroupUtil().getHttpGroupaAsynPool().add(setting);
    }
}
