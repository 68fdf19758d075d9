/*
 * Shows a paged list of entities in a CustomPageLoaderRecyclerView, either in its own activity
 * (argument "isFromActivity") or embedded, where visibility hints drive it. onCreateViews stacks
 * the recycler, a back-to-top button and a network-failure layout in a FrameLayout. It also
 * creates a GoodStuffListController, which owns the page counter and the footer. Results arrive in
 * onDataLoaded, which builds the adapter on the first success and afterwards only refreshes it.
 * The first page is requested at view creation in the own-activity case, on the first visible hint
 * when embedded, and again whenever onResume sees a login state different from the recorded one.
 */
package com.jd.lib.goodstuff.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jd.lib.goodstuff.mvp.adapter.GoodStuffListAdapter;
import com.jd.lib.goodstuff.mvp.navigator.GoodStuffNavigator;
import com.jd.lib.goodstuff.mvp.presenter.GoodStuffPresenter;
import com.jd.lib.goodstuff.mvp.view.GoodStuffView;
import com.jd.lib.goodstuff.model.ResponseCodes;
import com.jd.lib.goodstuff.model.result.ListResult;
import com.jd.lib.goodstuff.model.helper.GoodStuffListController;
import com.jd.lib.goodstuff.model.entity.GoodStuffBaseEntity;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseFragment;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.listui.IDragPullRefresh;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.widget.custom.CustomListFooterView;
import com.weltetia.common.widget.custom.CustomNetFailLayout;
import com.weltetia.common.widget.custom.CustomPageLoaderRecyclerView;
import com.weltetia.common.widget.custom.CustomTopButton;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.ArrayList;

public class GoodStuffFragment extends MvpBaseFragment<GoodStuffPresenter, GoodStuffNavigator> implements GoodStuffView, IDragPullRefresh {

    /**
     * Package-private; its page counter is read in onDataLoaded to tell a first-page reload from
     * later pages.
     */
    GoodStuffListController pageController;
    private CustomPageLoaderRecyclerView pageRecyclerView;
    private CustomListFooterView footerView;
    private GoodStuffListAdapter listAdapter;
    private CustomNetFailLayout netFailLayout;
    private boolean fromActivity;
    /**
     * Reassigned on every successful load, but the adapter is constructed with the list from the
     * first success only; later lists are not passed to it.
     */
    private ArrayList<GoodStuffBaseEntity> entities;
    /**
     * Captured when the views are built and updated in onResume; any difference from
     * LoginUserBase.hasLogin() triggers a reload.
     */
    private boolean loginState = false;
    /**
     * Never reset, so the embedded first-page request happens at most once per fragment instance.
     */
    private boolean hasLoadedOnVisible;


    @Override
    protected BaseNavigator createNavigator() {
        return new GoodStuffNavigator();
    }

    @Override
    @Nullable
    protected BasePresenter createPresenter() {
        return new GoodStuffPresenter();
    }

    @Override
    public View onCreateViews(LayoutInflater inflater, Bundle data) {
        // Page views are sent through sendPagePv instead of the base class.
        setIsUseBasePV(false);
        if (getArguments() != null) {
            // Without arguments fromActivity stays false, so the fragment behaves as embedded and
            // waits for setUserVisibleHint to load.
            fromActivity = getArguments().getBoolean("isFromActivity", false);
        }

        footerView = new CustomListFooterView.Builder(getActivity()).create("", "没有更多好东西了", "好东西");
        // The controller receives the same arguments Bundle, which may be null.
        pageController = new GoodStuffListController(footerView, getArguments());

        FrameLayout frameLayout = new FrameLayout(getActivity());
        CustomTopButton topButton = new CustomTopButton(getContext());
        // The top button is handed to the recycler and also added to the frame after it, so it
        // draws above the list; the fail layout is added last and draws above both.
        pageRecyclerView = new CustomPageLoaderRecyclerView((BaseActivity) getActivity(), pageController, DPIUtil.dip2px(3.5f), true, topButton);
        frameLayout.addView(pageRecyclerView);
        frameLayout.addView(topButton);
        netFailLayout = new CustomNetFailLayout(getActivity());
        frameLayout.addView(netFailLayout);

        loginState = LoginUserBase.hasLogin();

        if (fromActivity) {
            // In its own activity nothing sends a visible hint, so loading starts as soon as the
            // views exist.
            pageController.showPageOne();
        }

        return frameLayout;
    }

    @Override
    public void onDataLoaded(ListResult listResult) {
        netFailLayout.closeFail();
        // Any message other than SUCCESS takes the failure branch.
        if (ResponseCodes.Status.SUCCESS.equals(listResult.getMessage())) {
            entities = pageController.collectEntities(listResult);
            // First success: the adapter and both callbacks are created once, and DataBindCallback
            // keeps this first listResult.
            if (listAdapter == null) {
                listAdapter = new GoodStuffListAdapter((BaseActivity) getActivity(), entities, footerView, listResult.headerData);
                pageRecyclerView.getRefreshableView().setAdapter(listAdapter);
                listAdapter.setItemClickCallback(new ItemClickCallback(this));
                listAdapter.setDataBindCallback(new DataBindCallback(this, listResult));
            } else {
                // A page counter of 2 after a load is the case treated as a fresh first page: the
                // header is replaced here, and a running pull refresh is closed below.
                if (2 == pageController.page) {
                    listAdapter.setHeaderData(listResult.headerData);
                }
                listAdapter.notifyDataSetChanged();
            }
            listAdapter.setFooterData(listResult.footerData);
        } else {
            // A failure before any content exists shows the full retry layout; once content is
            // showing, the list is kept and only a toast appears.
            if (listAdapter == null) {
                netFailLayout.showFail(new RetryCallback(this));
            } else {
                showToast("加载不给力，请稍后尝试");
            }
        }

        // Runs after both success and failure, so a pull refresh on the first page stops spinning
        // either way.
        if (2 == pageController.page) {
            if (pageRecyclerView.isRefreshing()) {
                pageRecyclerView.onRefreshComplete();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When hosted by its own activity, the page view is sent and the images go on at every
        // resume. In the embedded case both come from setUserVisibleHint.
        if (fromActivity) {
            sendPagePv();
            if (listAdapter != null) {
                listAdapter.resume();
            }
        }

        // Reload from the first page when the login state has changed
        if (LoginUserBase.hasLogin() != loginState) {
            // The new state is stored before reloading, so the next resume does not reload again.
            loginState = LoginUserBase.hasLogin();

            if (pageController != null) {
                if (pageRecyclerView != null && pageRecyclerView.getRefreshableView() != null) {
                    // Jumps to the top so the reloaded first page is seen from its start.
                    pageRecyclerView.getRefreshableView().scrollToPosition(0);
                }
                pageController.showPageOne();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (listAdapter != null) {
            // Paused here, and resumed in onResume in its own activity, or when setUserVisibleHint
            // reports the fragment visible again.
            listAdapter.pause();
        }
    }

    public void showProgress() {
    }

    public void hideProgress() {
    }

    @Override
    public void dragPullRefresh() {
        // Does nothing until onCreateViews has built the recycler.
        if (pageRecyclerView != null) {
            pageRecyclerView.dragPullRefresh();
        }
    }

    // Loads the first page the first time the fragment becomes visible, unless it was opened from the activity
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (isVisible) {
            if (!hasLoadedOnVisible && !fromActivity) {
                if (pageController != null) {
                    hasLoadedOnVisible = true;
                    if (pageRecyclerView != null && pageRecyclerView.getRefreshableView() != null) {
                        pageRecyclerView.getRefreshableView().scrollToPosition(0);
                    }
                    pageController.showPageOne();
                }
            }
            // Runs on every true hint, whether or not this is the first load.
            if (listAdapter != null) {
                listAdapter.resume();
            }
            // Sent on every true hint regardless of fromActivity, in addition to the onResume call
            // in the own-activity case.
            sendPagePv();
        }
    }

    private void sendPagePv() {
        // The page view always names the same fixed activity class, whatever context hosts the
        // fragment.
        JDMtaUtils.sendPagePv(getContext(), "com.weltetia.app.mall.goodstuff.view.activity.GoodStuffActivity", "", "GoodStuff", "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key event for the host to handle.
        return false;
    }

}
