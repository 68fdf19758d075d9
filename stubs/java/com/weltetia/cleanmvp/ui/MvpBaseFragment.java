/*
 * Stand-in for the host platform's MVP fragment: builds its view with onCreateViews(inflater,
 * arguments), creates the presenter and the navigator and attaches itself as the presenter's view
 * until its view is destroyed.
 */
package com.weltetia.cleanmvp.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;

public abstract class MvpBaseFragment<P extends BasePresenter, N extends BaseNavigator> extends Fragment {
    private P presenter;
    private N navigator;

    protected abstract P createPresenter();

    protected abstract N createNavigator();

    public abstract View onCreateViews(LayoutInflater inflater, Bundle data);

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = createPresenter();
        navigator = createNavigator();
        if (presenter != null) {
            presenter.attachUI(this);
        }
        return onCreateViews(inflater, getArguments());
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachUI();
        }
        super.onDestroyView();
    }

    public P getPresenter() {
        return presenter;
    }

    public N getNavigator() {
        return navigator;
    }
}
