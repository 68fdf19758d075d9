/*
 * Drives the cart badge on the detail screen. addToCart posts an addToCart request on the
 * activity's async pool. When the answer's code is "0", it stores the returned cartNum under
 * COUNT_KEY in shared preferences and redraws the badge through refresh. Since refresh reads that
 * stored count, the badge shows the last value any add reported. bindViews must run first; until
 * then refresh returns without drawing.
 */
package com.jd.lib.goodstuff.inventory.model.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.SharedPreferencesUtil;

/**
 * The detail screen's cart entry: adds a SKU (functionId addToCart: sku, num, price), keeps the
 * cart's count that the answer gives (cartNum), and shows it on the entry, hidden at none.
 */
public class CartController {
    static final String COUNT_KEY = "INVENTORY_CART_COUNT";

    private final BaseActivity activity;
    private TextView countView;
    private View listView;

    public CartController(BaseActivity activity) {
        this.activity = activity;
    }

    public void bindViews(TextView countView, View listView) {
        this.countView = countView;
        this.listView = listView;
        refresh();
    }

    public void refresh() {
        if (countView == null) {
            return;
        }
        // Defaults to "0" when nothing has been stored yet, which hides the badge.
        String count = SharedPreferencesUtil.getString(COUNT_KEY, "0");
        // An empty string and "0" both mean no items. A stored "3" shows the badge with 3 and sets
        // the list view's content description to "3".
        boolean empty = TextUtils.isEmpty(count) || "0".equals(count);
        countView.setVisibility(empty ? View.GONE : View.VISIBLE);
        countView.setText(count);
        // listView is set together with countView in bindViews, so it is used here without its own
        // null check.
        listView.setContentDescription(empty ? "" : count);
    }

    public void addToCart(String sku, String title, String img, String alias, double price, int num) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("addToCart");
        setting.putJsonParam("sku", sku);
        setting.putJsonParam("num", num);
        setting.putJsonParam("price", price);
        setting.setHost(Configuration.getPortalHost());
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                // Any code other than "0" takes the failure branch.
                if ("0".equals(response.getFastJsonObject().optString("code"))) {
                    // commit writes the value synchronously, so refresh reads it back at once.
                    // optInt gives 0 for a missing cartNum, which hides the badge.
                    SharedPreferencesUtil.getSharedPreferences().edit()
                            .putString(COUNT_KEY, String.valueOf(response.getFastJsonObject().optInt("cartNum"))).commit();
                    refresh();
                } else {
                    activity.showToast("加入购物车失败");
                }
            }

            @Override
            public void onError(HttpError error) {
                activity.showToast("加入购物车失败");
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        activity.getHttpGroupaAsynPool().add(setting);
    }
}
