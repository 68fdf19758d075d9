/*
 * Builds and queues one POST request for a page of the inventory list. loadList first sets the
 * footer view to state 1. It then sends the paging values, the load direction and an optional
 * params object taken from the bundle. The reply goes to an InventoryListListener, which later
 * sets the same footer view again and posts a ListEvent tagged with this interactor's source.
 */
package com.jd.lib.goodstuff.inventory.request;

import android.os.Bundle;

import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.widget.custom.CustomListFooterView;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import org.json.JSONException;
import org.json.JSONObject;

public final class InventoryListInteractor extends BaseInteractor {

    public InventoryListInteractor(final BaseActivity baseActivity, final String source)
    {
        this.activity = baseActivity;
        this.source = source;
    }

    public final void loadList(final int page, final String offSet, final CustomListFooterView customListFooterView,
            final Bundle bundle, final int upwardTime, int downwardNum, String loadDirection) {
        customListFooterView.setFooterState((short) 1);
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setFunctionId("jdDiscoveryInventoryList");

        httpSetting.putJsonParam("offSet", offSet);
        httpSetting.putJsonParam("page", page);
        httpSetting.putJsonParam("upwardTime", upwardTime);
        httpSetting.putJsonParam("downwardNum", downwardNum);
        httpSetting.putJsonParam("loadDirection", loadDirection);
        // The bundle's params string is parsed into a JSONObject and sent nested; if it is not
        // valid JSON, the exception is printed and the request still goes out without params.
        if ((bundle != null) && (bundle.containsKey("params"))) {
            try {
                String str = bundle.getString("params");
                httpSetting.putJsonParam("params", new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        httpSetting.setHost(Configuration.getPortalHost());
        httpSetting.setAttempts(1);
        httpSetting.setPost(true);
        httpSetting.setUseFastJsonParser(true);
        // The effect flag is 1 for page 1 and 0 for later pages, the same rule the tag list
        // request uses.
        httpSetting.setEffect(1 == page ? 1 : 0);
        httpSetting.setCacheMode(0);
        httpSetting.setListener(new InventoryListListener(this, page, customListFooterView));
        this.activity.getHttpGroupaAsynPool().add(httpSetting);
    }

    public final void cancleIO() {
    }

    public final void clearState(int type) {
    }

    private final BaseActivity activity;
    final String source;
}
