/*
 * Stand-in for the host platform's newer like toggle: signed in, the same zanOperate request as
 * ZanUtil; signed out, the host's sign-in is asked for and nothing is sent.
 */
package com.weltetia.common.widget.custom;

import android.app.Activity;
import android.util.Log;

import com.weltetia.common.login.LoginUserBase;

public final class NewZanUtil {
    private NewZanUtil() {
    }

    public static void clickZan(Activity activity, int type, String id, int likeState, ZanUtil.ZanListener listener) {
        if (!LoginUserBase.hasLogin()) {
            Log.i("LoginUserHelper", "sign-in asked of the host");
            return;
        }
        ZanUtil.send(type, id, likeState, listener);
    }
}
