/*
 * Stand-in for the host platform's base screen: a support FragmentActivity that sends its page view
 * (page_id) to analytics on resume unless a screen turns that off, and hands out the request pool.
 */
package com.weltetia.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class BaseActivity extends FragmentActivity implements IMyActivity {
    protected String page_id = "";
    protected boolean isUseBasePV = true;
    /** A screen that leaves without the exit animation. */
    protected boolean isDisposeableUnableExitAnim;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HttpGroup httpGroup = new HttpGroup();

    @Override
    protected void onResume() {
        super.onResume();
        if (isUseBasePV) {
            JDMtaUtils.sendPagePv(this, getClass().getName(), getPageParam(), page_id, "");
        }
    }

    /** The page view's parameter; a screen gives its own. */
    public String getPageParam() {
        return "";
    }

    @Override
    public void finish() {
        super.finish();
        if (isDisposeableUnableExitAnim) {
            overridePendingTransition(0, 0);
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void setPageId(String pageId) {
        page_id = pageId;
    }

    public IMyActivity getCurrentMyActivity() {
        return this;
    }

    public void setUseBasePV(boolean useBasePV) {
        isUseBasePV = useBasePV;
    }

    /** The host tints the status bar under its own screens; here the window keeps the system's. */
    public boolean isStatusBarTintEnable() {
        return false;
    }

    public int getStatusHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : getResources().getDimensionPixelSize(id);
    }

    @Override
    public Activity getThisActivity() {
        return this;
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public HttpGroup getHttpGroupaAsynPool() {
        return httpGroup;
    }
}
