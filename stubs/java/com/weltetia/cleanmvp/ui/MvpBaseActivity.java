/*
 * Stand-in for the host platform's MVP screen: sets createLayout() as content, creates the presenter
 * and the navigator (which may be null) and attaches itself as the presenter's view until destroyed.
 */
package com.weltetia.cleanmvp.ui;

import android.os.Bundle;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.BaseActivity;

public abstract class MvpBaseActivity<P extends BasePresenter, N extends BaseNavigator> extends BaseActivity {
    private P presenter;
    private N navigator;

    protected abstract BasePresenter createPresenter();

    protected abstract BaseNavigator createNavigator();

    protected abstract int createLayout();

    /** Whether the presenter outlives a configuration change; these screens say no. */
    public boolean isRetain() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createLayout());
        presenter = (P) createPresenter();
        navigator = (N) createNavigator();
        if (presenter != null) {
            presenter.attachUI(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachUI();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    public N getNavigator() {
        return navigator;
    }
}
