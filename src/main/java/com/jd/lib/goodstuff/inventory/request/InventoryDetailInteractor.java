/*
 * Builds and queues one POST request for a single inventory detail. loadDetail fills an
 * HttpSetting with the id, the channel given at construction and, when it has text, the click URL,
 * then adds it to the activity's getHttpGroupaAsynPool. The reply is handled by an
 * InventoryDetailListener, which posts its result back through this interactor's postEvent.
 */
package com.jd.lib.goodstuff.inventory.request;

import android.text.TextUtils;

import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * 清单详情的请求
 */
public final class InventoryDetailInteractor extends BaseInteractor
{
    private final BaseActivity activity;
    private final String clickUrl;
    private final String channel;

    public InventoryDetailInteractor(BaseActivity activity, String clickUrl, String channel)
    {
        this.activity = activity;
        this.clickUrl = clickUrl;
        this.channel = channel;
    }

    public final void loadDetail(String id)
    {
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setFunctionId("jdDiscoveryInventoryDetail");
        httpSetting.putJsonParam("id", id);
        httpSetting.putJsonParam("channel", this.channel);
        // TextUtils.isEmpty is true for both null and an empty string, so clickUrl is sent only
        // when it has text, while channel is sent as given.
        if (!TextUtils.isEmpty(clickUrl)) {
            httpSetting.putJsonParam("clickUrl", this.clickUrl);
        }
        httpSetting.setHost(Configuration.getPortalHost());
        httpSetting.setAttempts(1);
        httpSetting.setPost(true);
        httpSetting.setUseFastJsonParser(true);
        httpSetting.setEffect(1);
        httpSetting.setCacheMode(0);
        httpSetting.setListener(new InventoryDetailListener(this, id));
        this.activity.getHttpGroupaAsynPool().add(httpSetting);
    }

    public final void cancleIO()
    {
    }

    public final void clearState(int type)
    {
    }
}
