/*
 * Stand-in for the host platform's paged list: an androidx RecyclerView in a pull-to-refresh layout.
 * It asks its page loader (the module's controller) for page one on a pull or dragPullRefresh, and for
 * the next page when the last item comes into view; the back-to-top button shows once the first
 * screen is scrolled away.
 */
package com.weltetia.common.widget.custom;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.common.BaseActivity;

public class CustomPageLoaderRecyclerView extends SwipeRefreshLayout {
    /** What the list asks of its loader. */
    public interface PageLoader {
        void showPageOne();

        void showNextPage();
    }

    private final RecyclerView recyclerView;
    private final PageLoader loader;

    public CustomPageLoaderRecyclerView(BaseActivity activity, final PageLoader loader, final int itemSpace,
            boolean pullRefresh, final CustomTopButton topButton) {
        super(activity);
        this.loader = loader;
        recyclerView = new RecyclerView(activity);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = itemSpace;
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setEnabled(pullRefresh);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loader.showPageOne();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.Adapter<?> adapter = view.getAdapter();
                int last = layoutManager.findLastVisibleItemPosition();
                if (dy > 0 && adapter != null && last >= adapter.getItemCount() - 1) {
                    loader.showNextPage();
                }
                if (topButton != null) {
                    topButton.setVisibility(layoutManager.findFirstVisibleItemPosition() > 3 ? VISIBLE : GONE);
                }
            }
        });
        if (topButton != null) {
            topButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerView.scrollToPosition(0);
                    v.setVisibility(GONE);
                }
            });
        }
    }

    public RecyclerView getRefreshableView() {
        return recyclerView;
    }

    /** Refreshes as if pulled: the indicator shows and the loader is asked for page one. */
    public void dragPullRefresh() {
        setRefreshing(true);
        loader.showPageOne();
    }

    public void onRefreshComplete() {
        setRefreshing(false);
    }
}
