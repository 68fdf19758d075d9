/*
 * Stand-in for the host platform's MVP fragment: builds its view with onCreateViews(inflater,
 * arguments), creates the presenter and the navigator and attaches itself as the presenter's view
 * until it is destroyed. Its page view goes to analytics on resume unless it turns that off.
 */
package com.weltetia.cleanmvp.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.jdsdk.mta.JDMtaUtils;

public abstract class MvpBaseFragment<P extends BasePresenter, N extends BaseNavigator> extends Fragment {
    private P presenter;
    private N navigator;
    private boolean useBasePV = true;

    protected abstract BasePresenter createPresenter();

    protected abstract BaseNavigator createNavigator();

    /** The fragment's view, built from its arguments; a fragment may build it in onCreateView instead. */
    public View onCreateViews(LayoutInflater inflater, Bundle data) {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) createPresenter();
        navigator = (N) createNavigator();
        if (presenter != null) {
            presenter.attachUI(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateViews(inflater, getArguments());
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachUI();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (useBasePV) {
            JDMtaUtils.sendPagePv(getContext(), getClass().getName(), "", "", "");
        }
    }

    public void setIsUseBasePV(boolean useBasePV) {
        this.useBasePV = useBasePV;
    }

    public void showToast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /** The host hands its key events to the fragment first; true keeps one from the host. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public P getPresenter() {
        return presenter;
    }

    public N getNavigator() {
        return navigator;
    }
}
