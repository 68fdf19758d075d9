/*
 * Sends one store or cancel request for a single atlas and reports the outcome through postEvent
 * rather than a return value. The constructor fixes the activity, subPosition and id, so store can
 * be called again for the same atlas. Each store call builds a fresh HttpSetting and queues it on
 * the activity's asynchronous pool. The listener then turns the response into an InventoryEvent
 * through typeOf. Every outcome, a network error included, is posted with the same id, so
 * subscribers can tell which atlas it belongs to.
 */
package com.jd.lib.goodstuff.inventory.mvp.presenter;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.inventory.model.event.InventoryEvent;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * Stores or unstores an atlas (functionId storeContent: id, operation 1 to store, 0 to cancel,
 * subPosition). The answer is posted as an InventoryEvent with the atlas id as message: code "0"
 * is MSG_TYPE_FOLLOW_SUCCESS, or MSG_TYPE_HAS_FOLLOWED with subCode "1" and MSG_TYPE_ARTICLE_UFO
 * with subCode "2" (the content is gone); anything else is MSG_TYPE_FOLLOW_ERROR.
 */
public class PhotoInventoryRequester extends BaseInteractor {
    public static final String FUNCTION_ID = "storeContent";

    private final BaseActivity activity;
    private final int subPosition;
    private final String id;

    public PhotoInventoryRequester(BaseActivity activity, int subPosition, String id) {
        this.activity = activity;
        this.subPosition = subPosition;
        this.id = id;
    }

    /** storeState 1 (not stored) stores, 0 cancels. */
    public void store(int storeState) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(FUNCTION_ID);
        setting.putJsonParam("id", id);
        // Any state other than 1 sends operation 0, so storeState 2, for example, cancels just as
        // 0 does.
        setting.putJsonParam("operation", storeState == 1 ? 1 : 0);
        setting.putJsonParam("subPosition", subPosition);
        setting.setHost(Configuration.getPortalHost());
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                postEvent(new InventoryEvent(typeOf(response.getFastJsonObject()), id));
            }

            @Override
            public void onError(HttpError error) {
                // A transport failure gets the same message type as a non-zero code, so
                // subscribers cannot tell the two apart.
                postEvent(new InventoryEvent(InventoryEvent.MSG_TYPE_FOLLOW_ERROR, id));
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        // The request is queued on the activity's asynchronous pool, so store returns before any
        // event is posted.
        activity.getHttpGroupaAsynPool().add(setting);
    }

    static String typeOf(JDJSONObject json) {
        // code is checked before subCode, so a response with code "3" and subCode "1" is still an
        // error.
        if (!"0".equals(json.optString("code"))) {
            return InventoryEvent.MSG_TYPE_FOLLOW_ERROR;
        }
        switch (json.optString("subCode")) {
            case "1":
                return InventoryEvent.MSG_TYPE_HAS_FOLLOWED;
            case "2":
                return InventoryEvent.MSG_TYPE_ARTICLE_UFO;
            default:
                return InventoryEvent.MSG_TYPE_FOLLOW_SUCCESS;
        }
    }
}
