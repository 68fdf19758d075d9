/*
 * Stand-in for the host platform's router: opens this module's own screens for the destinations it
 * names; other destinations (product page, cart, author page, ...) belong to the host and are
 * recorded in the log (tag JumpUtil).
 */
package com.weltetia.common.jump;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltetia.common.entity.JumpEntity;

import java.util.HashMap;
import java.util.Map;

public final class JumpUtil {
    public static final String TAG = "JumpUtil";
    private static final Map<String, String> SCREENS = new HashMap<>();

    static {
        SCREENS.put("inventoryDetail", "com.jd.lib.goodstuff.inventory.view.activity.InventoryDetailActivity");
        SCREENS.put("faxian_comment_input", "com.jd.lib.comment.view.activity.CommentActivity");
    }

    private JumpUtil() {
    }

    public static void execJump(Context context, JumpEntity jump, int from) {
        if (jump == null) {
            return;
        }
        Bundle extras = new Bundle();
        try {
            JSONObject params = jump.params == null || jump.params.isEmpty() ? null : JSON.parseObject(jump.params);
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    extras.putString(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "params are no JSON object: " + jump.params);
        }
        execJumpByDes(jump.des, context, extras);
    }

    public static void execJumpByDes(String des, Context context, Bundle extras) {
        String screen = SCREENS.get(des);
        if (screen == null || context == null) {
            Log.i(TAG, "host destination " + des + " " + extras);
            return;
        }
        Intent intent = new Intent().setClassName(context, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
