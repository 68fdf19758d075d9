/*
 * Pages through a tag's products. Each loadProducts call sends one request, and its listener
 * parses the answer, advances nextPage on success and reports through the caller's observable.
 * nextPage is the only state kept between calls, so one presenter serves one tag list.
 */
package com.jd.lib.goodstuff.mvp.presenter;

import android.app.Activity;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.model.entity.SingleProductEntity;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.common.listui.Observable;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.ArrayList;

/**
 * Pages of a tag's single products (functionId goodStuffTagProducts: tagId, id, page). A refresh
 * asks for page one, a load for the page after the last one loaded. The page's products go to the
 * observable's "refresh" or "loadMore" subscriber (an empty list: no more pages), a failure to
 * "error".
 */
public class ProductTagPresenter {
    public static final String FUNCTION_ID = "goodStuffTagProducts";

    /**
     * The page the next non-refresh load asks for. It starts at 1 and moves only on a successful
     * answer.
     */
    private int nextPage = 1;

    public void loadProducts(Activity activity, String tagId, String activityId, final boolean refresh, final Observable observable) {
        // The page is captured before sending, so the success handler advances from the page
        // actually requested. Example: a refresh asks for page 1 and sets nextPage to 2, and a
        // load then asks for page 2 and sets 3. If page 3 fails, nextPage stays 3 and the next
        // load asks for it again.
        final int page = refresh ? 1 : nextPage;
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(FUNCTION_ID);
        setting.putJsonParam("tagId", tagId);
        setting.putJsonParam("id", activityId);
        setting.putJsonParam("page", page);
        setting.setHost(Configuration.getPortalHost());
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                JDJSONObject json = response.getFastJsonObject();
                // Any code other than "0" is a failure. The emitted value is the refresh flag, so
                // the subscriber knows which kind of load failed.
                if (!"0".equals(json.optString("code"))) {
                    observable.emit("error", refresh);
                    return;
                }
                ArrayList<SingleProductEntity> products = new ArrayList<>();
                JDJSONArray list = json.optJSONArray("list");
                // A missing "list" gives an empty product list, which subscribers treat as the end
                // of the pages.
                for (int i = 0; list != null && i < list.size(); i++) {
                    products.add(JDJSONObject.toJavaObject(list.getJSONObject(i), SingleProductEntity.class));
                }
                // Even an empty page moves nextPage on.
                nextPage = page + 1;
                observable.emit(refresh ? "refresh" : "loadMore", products);
            }

            @Override
            public void onError(HttpError error) {
                observable.emit("error", refresh);
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        new HttpGroupUtil().getHttpGroupaAsynPool().add(setting);
    }
}
