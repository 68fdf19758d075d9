/*
 * Stand-in for the host platform's like ("zan") toggle. One toggle at a time: isLikeInProgress stays
 * set from the click until the answer, or, when nobody is signed in, until the host's sign-in page
 * returns to the screen with request code 273. The request goes through HttpGroup (functionId
 * zanOperate: type, id, and operation 1 to like, 0 to unlike); code "0" is success.
 */
package com.weltetia.common.widget.custom;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.weltetia.common.login.LoginUserBase;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ZanUtil {
    public static final int LOGIN_REQUEST_CODE = 273;
    public static boolean isLikeInProgress;

    /** A toggle done: the like state now (1 liked, 0 not). */
    public interface ZanListener {
        void onZanSuccess(int likeState);
    }

    private ZanUtil() {
    }

    public static void clickZan(Activity activity, int type, String id, int likeState, final ZanListener listener) {
        if (isLikeInProgress) {
            return;
        }
        isLikeInProgress = true;
        if (!LoginUserBase.hasLogin()) {
            try {
                activity.startActivityForResult(new Intent("com.weltetia.action.LOGIN"), LOGIN_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                Log.i("LoginUserHelper", "sign-in asked of the host");
            }
            return;
        }
        send(type, id, likeState, listener);
    }

    /** The toggle request itself; its answer ends the toggle in progress. */
    static void send(int type, String id, int likeState, final ZanListener listener) {
        final int operation = likeState == 1 ? 0 : 1;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("id", id);
        params.put("operation", operation);
        WidgetRequests.send("zanOperate", params, new Runnable() {
            @Override
            public void run() {
                isLikeInProgress = false;
                listener.onZanSuccess(operation);
            }
        }, new Runnable() {
            @Override
            public void run() {
                isLikeInProgress = false;
            }
        });
    }
}
