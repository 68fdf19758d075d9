/* Stand-in for the host platform's sign-in helper: runs an action only when a user is logged in. */
package com.weltetia.common.login;

import android.app.Activity;
import android.util.Log;

public final class LoginUserHelper {
    private static final LoginUserHelper INSTANCE = new LoginUserHelper();

    public static LoginUserHelper getInstance() {
        return INSTANCE;
    }

    public void executeLoginRunnable(Activity activity, Runnable action) {
        if (LoginUserBase.hasLogin()) {
            action.run();
        } else {
            Log.i("LoginUserHelper", "sign-in asked of the host; action not run");
        }
    }
}
