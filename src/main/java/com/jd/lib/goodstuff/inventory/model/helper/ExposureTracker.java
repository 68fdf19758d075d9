/*
 * Reports exposure data for the inventory detail page. startTracking records when the page came
 * into view, and stopTracking sends the elapsed milliseconds as the page's duration record and
 * resets. getExposureParams builds the page's SKU string from the entity. stopTracking reports
 * only after a startTracking.
 */
package com.jd.lib.goodstuff.inventory.model.helper;

import android.app.Activity;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryDetailEntity;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * The detail's exposure: its SKUs joined with "#" for the page's exposure record, and the time the
 * page was in view, reported at each stop.
 */
public class ExposureTracker {
    private final Activity activity;
    private long shownAt;

    public ExposureTracker(Activity activity) {
        this.activity = activity;
    }

    public void startTracking() {
        shownAt = System.currentTimeMillis();
    }

    public void stopTracking() {
        // Zero means no tracking is running, so a second stop, or a stop with no start, sends
        // nothing.
        if (shownAt > 0) {
            JDMtaUtils.sendExposureData(activity, "com.weltetia.app.mall.inventory.view.activity.InventoryDetailActivity",
                    "DiscoverListDetail", "DiscoverListDetail_Duration", String.valueOf(System.currentTimeMillis() - shownAt));
            shownAt = 0;
        }
    }

    public String getExposureParams(InventoryDetailEntity entity) {
        StringBuilder skus = new StringBuilder();
        for (int i = 0; entity.skus != null && i < entity.skus.size(); i++) {
            JDJSONObject sku = entity.skus.optJSONObject(i);
            if (sku != null) {
                // "#" goes only before the second and later SKUs. Entries "a", a non-object and
                // "b" give "a#b", and a null or empty array gives "".
                skus.append(skus.length() == 0 ? "" : "#").append(sku.optString("sku"));
            }
        }
        return skus.toString();
    }
}
