/*
 * Wraps one detail request to the portal host. send builds the setting with a function id and an
 * "id" parameter, then queues it on the asynchronous pool. The network layer later calls onEnd or
 * onError, which a subclass sees only as onDetail or onFailure. The callbacks are final, so every
 * detail screen applies the same success test.
 */
package com.jd.lib.goodstuff.mvp.presenter;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * A detail request by id: code "0" with a "data" object is the detail; anything else, or no
 * answer, is a failure.
 */
abstract class DetailRequest implements HttpGroup.OnCommonListener {
    abstract void onDetail(JDJSONObject data);

    abstract void onFailure();

    final void send(String functionId, String id) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(functionId);
        setting.putJsonParam("id", id);
        setting.setHost(Configuration.getPortalHost());
        // The instance is its own listener, so every send needs its own object; the presenters
        // create one anonymous subclass per request.
        setting.setListener(this);
        new HttpGroupUtil().getHttpGroupaAsynPool().add(setting);
    }

    @Override
    public final void onEnd(HttpResponse response) {
        JDJSONObject json = response.getFastJsonObject();
        JDJSONObject data = json.optJSONObject("data");
        // Example: {"code":"0","data":{...}} reaches onDetail with the inner object. {"code":"0"}
        // with no data, or code "1", goes to onFailure.
        if ("0".equals(json.optString("code")) && data != null) {
            onDetail(data);
        } else {
            onFailure();
        }
    }

    @Override
    public final void onError(HttpError error) {
        onFailure();
    }

    @Override
    public final void onReady(HttpGroup.HttpSettingParams params) {
    }
}
