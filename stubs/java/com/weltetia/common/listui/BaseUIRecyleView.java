/*
 * Stand-in for the host platform's list screen: a title bar over a pull-to-refresh androidx
 * RecyclerView of AListItems, with the load-more footer last. A pull asks IRefresh for page one;
 * showing the footer while more can load asks ILoadMore for the next page.
 */
package com.weltetia.common.listui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseUIRecyleView {
    private static final int TYPE_FOOTER = -1;

    private IRefresh refresh;
    private ILoadMore loadMore;
    private LoadMoreView loadMoreView;
    private TitleView titleView;
    private SwipeRefreshLayout refreshLayout;
    private final List<AListItem<?, ?>> items = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemCount() {
            return items.size() + (loadMoreView == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            return position == items.size() ? TYPE_FOOTER : items.get(position).getLayoutId();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(loadMoreView);
            }
            for (AListItem<?, ?> item : items) {
                if (item.getLayoutId() == viewType) {
                    return item.onCreateViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
                }
            }
            throw new IllegalStateException("no item with layout " + viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position < items.size()) {
                items.get(position).onBindViewHolder(holder, holder.itemView.getContext());
            } else if (!items.isEmpty() && loadMore != null && loadMoreView.getStatus() == ReqStatus.SUCCESS) {
                // the footer shown (scrolled to, or on a list that fits) after a successful page
                loadMore.loadMore();
            }
        }
    };

    public void setIRefresh(IRefresh refresh) {
        this.refresh = refresh;
    }

    public void setILoadMore(ILoadMore loadMore) {
        this.loadMore = loadMore;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TitleView(inflater.getContext());
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        final RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        refreshLayout.addView(list);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refresh != null) {
                    refresh.refresh();
                }
            }
        });
        root.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    public TitleView getTitleView() {
        return titleView;
    }

    /** Replaces the rows, and closes the refresh indicator. */
    public void setData(List<? extends AListItem<?, ?>> rows) {
        items.clear();
        items.addAll(rows);
        adapter.notifyDataSetChanged();
        onRefreshComplete();
    }

    public void addData(List<? extends AListItem<?, ?>> rows) {
        items.addAll(rows);
        adapter.notifyDataSetChanged();
    }

    public void onRefreshComplete() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
