/*
 * Shows the inventory list as a paged, pull-to-refresh list built entirely in code, with an
 * offline layout drawn over it. One random page id is handed to both the presenter and the page
 * loader. The first page is requested at once when the fragment is hosted by an activity. When it
 * is not, the first page is requested only after onCreateView, a true visible hint and onResume
 * have all happened, whichever comes last. Results arrive through showInventory and showFailure,
 * which build or refresh the adapter, or show the offline layout.
 */
package com.jd.lib.goodstuff.inventory.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jd.lib.goodstuff.inventory.model.event.ListEvent;
import com.jd.lib.goodstuff.inventory.model.entity.InventoryBaseEntity;
import com.jd.lib.goodstuff.inventory.model.loader.InventoryPageLoader;
import com.jd.lib.goodstuff.inventory.ui.adapter.InventoryAdapter;
import com.jd.lib.goodstuff.inventory.mvp.navigator.InventoryNavigator;
import com.jd.lib.goodstuff.inventory.mvp.presenter.InventoryPresenter;
import com.jd.lib.goodstuff.inventory.mvp.view.InventoryView;
import com.jd.lib.goodstuff.inventory.view.activity.InventoryActivity;
import com.jd.lib.goodstuff.inventory.view.view.ListLayoutHelper;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseFragment;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.JumpEntity;
import com.weltetia.common.listui.IDragPullRefresh;
import com.weltetia.common.widget.custom.CustomListFooterView;
import com.weltetia.common.widget.custom.CustomNetFailLayout;
import com.weltetia.common.widget.custom.CustomPageLoaderRecyclerView;
import com.weltetia.common.widget.custom.CustomTopButton;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 进货清单fragment
 */
public class InventoryFragment extends MvpBaseFragment<InventoryPresenter, InventoryNavigator> implements InventoryView, IDragPullRefresh {
    /**
     * Built in onCreateView before the recycler view, which takes it; it serves the first page and
     * parses each response into list items.
     */
    InventoryPageLoader pageLoader;
    /**
     * Generated once per fragment instance and shared by the presenter and the page loader.
     */
    private String pageId = UUID.randomUUID().toString();
    private CustomPageLoaderRecyclerView recyclerView;
    /**
     * Set only when a drag refresh actually starts; the next showInventory passes it to the loader
     * and clears it, so one response counts as a pull refresh.
     */
    private boolean pullRefreshing;
    private CustomListFooterView footerView;
    private InventoryAdapter adapter;
    /**
     * In pager mode the first load fires only when all three are true; they are then cleared
     * together, and created is set again only by onCreateView.
     */
    private boolean created, visibleHinted, resumed;
    /**
     * Only created in activity mode, so every use checks for null.
     */
    private ListLayoutHelper layoutHelper;

    private boolean fromActivity;
    private CustomNetFailLayout netFailLayout;

    @Override
    protected BaseNavigator createNavigator() {
        return new InventoryNavigator();
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return new InventoryPresenter(pageId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        created = true;
        setIsUseBasePV(false);

        // Without arguments the fragment runs in pager mode.
        if (getArguments() != null) {
            fromActivity = getArguments().getBoolean("isFromActivity", false);
        }

        FrameLayout frameLayout = new FrameLayout(getActivity());
        footerView = new CustomListFooterView.Builder(getContext()).create(
                "还没有内容呢！",
                "没有更多内容啦！等等再来逛逛！", "清单");
        LinearLayout rootView = new LinearLayout(getActivity());
        ViewStub viewStub = new ViewStub(getContext());
        // The stub is handed to the loader and placed above the list inside the vertical root.
        pageLoader = new InventoryPageLoader(footerView, getArguments(), viewStub, pageId);
        CustomTopButton topButton = new CustomTopButton(getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.addView(viewStub);
        recyclerView = new CustomPageLoaderRecyclerView((BaseActivity) getActivity(), pageLoader, 2, true, topButton);
        rootView.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.addView(rootView);
        frameLayout.addView(topButton);

        //断网显示
        netFailLayout = new CustomNetFailLayout(getActivity());
        // Added last, so in the FrameLayout it draws over the list and the top button.
        frameLayout.addView(netFailLayout);

        // Activity mode loads straight away instead of waiting on the visibility handshake in
        // onResume and setUserVisibleHint.
        if (fromActivity) {
            layoutHelper = new ListLayoutHelper(frameLayout);
            resetToFirstPage();
        }

        return frameLayout;
    }

    @Override
    public void onResume() {
        // Set before the check so that a visible hint arriving later still sees the fragment as
        // resumed.
        resumed = true;
        super.onResume();

        if (!fromActivity && visibleHinted && created) {
            // Cleared together so the load runs once; a later resume alone does not reload.
            resumed = created = visibleHinted = false;
            resetToFirstPage();
        }

        if (layoutHelper != null) {
            layoutHelper.refresh();
        }

        // Activity mode reports the page view on every resume, while pager mode reports from
        // setUserVisibleHint.
        if (fromActivity) {
            reportPagePv();
        }
    }

    private void reportPagePv() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String testId = bundle.getString("testId", "");
        String channel = bundle.getString("channel", "");
        boolean isInstationUser = bundle.getBoolean("isInstation", true);
        // The event label is testId_channel_flag, where the flag is 0 for the default in-station
        // user; for example, testId "a" and channel "b" give "a_b_0".
        JDMtaUtils.sendPagePv(getContext(), "com.weltetia.app.mall.inventory.view.activity.InventoryActivity", testId + "_" + channel + "_" + (isInstationUser ? 0 : 1), "DiscoverList", "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A false hint is ignored and leaves the flags untouched.
        if (isVisibleToUser) {
            visibleHinted = true;

            if (!fromActivity && created && resumed) {
                resumed = created = visibleHinted = false;
                resetToFirstPage();
            }

            // Runs on each true hint in either mode.
            reportPagePv();
        }
    }

    final void resetToFirstPage() {
        // Dropping the adapter makes the next showInventory build and attach a new one, and lets
        // showFailure show the offline layout again.
        adapter = null;
        pageLoader.showPageOne();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public final void showInventory(ListEvent response) {
        //隐藏断网显示
        netFailLayout.closeFail();

        JumpEntity jumpEntity = response.searchJump;
        if (getActivity() instanceof InventoryActivity) {
            ((InventoryActivity) getActivity()).setJumpEntity(jumpEntity);
        }

        if (layoutHelper != null) {
            layoutHelper.setHeaderInfo(response.floatIcon);
        }

        // The loader is told before parsing whether this response answers a pull refresh.
        pageLoader.setPullRefreshing(pullRefreshing);
        if (pullRefreshing) {
            pullRefreshing = false;
        }
        ArrayList<InventoryBaseEntity> list = pageLoader.parseEntities(response);

        // The first response builds the adapter from the parsed list; later ones only notify the
        // existing adapter.
        if (adapter == null) {
            adapter = new InventoryAdapter(getContext(), list, footerView);
            // The click listener keeps the response that created the adapter.
            adapter.setItemClickListener(new ItemClickListener(this, response));
            recyclerView.getRefreshableView().setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The page source is updated on every response, not only the first.
        adapter.setPageSource(response.source);

        // This closes the refresh indicator for both pull refreshes and ordinary loads.
        if (recyclerView.isRefreshing()) {
            recyclerView.onRefreshComplete();
        }
    }

    @Override
    public final void showFailure() {
        //第一页加载失败才加载显示
        if (adapter == null) {
            netFailLayout.showFail(new RetryClickListener(this));
        }
        if (recyclerView.isRefreshing()) {
            recyclerView.onRefreshComplete();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed.
        return false;
    }

    @Override
    public void dragPullRefresh() {
        // Before onCreateView the list does not exist yet, so the call is a no-op and the flag
        // stays clear.
        if (recyclerView != null) {
            pullRefreshing = true;
            recyclerView.dragPullRefresh();
        }
    }
}
