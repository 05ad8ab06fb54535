/*
 * Triggers paging for a RecyclerView. On each scroll it compares how many items lie below the
 * visible window with a fixed threshold, and near the end it calls the subclass's onLoadMore with
 * the next page number. A loading flag blocks further calls until the layout manager reports more
 * items than the last recorded total.
 */
package com.pelranex.search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.annotation.Nonnull;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 10;

    private int previousTotal = 0;
    private boolean loading = false;
    private int currentPage = 0;

    private final RecyclerView.LayoutManager mLayoutManager;
    private final int queryPageSize;
    private int firstVisibleItem;

    public EndlessRecyclerOnScrollListener(RecyclerView.LayoutManager layoutManager, int queryPageSize) {
        this.mLayoutManager = layoutManager;
        this.queryPageSize = queryPageSize;
    }

    @Override
    public void onScrolled(@Nonnull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Until a load is recorded, the page size is the baseline, so with a page size of 20 a
        // pending request clears only once the count passes 20.
        if (previousTotal == 0) {
            previousTotal = queryPageSize;
        }

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLayoutManager.getItemCount();

        if (mLayoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
        }

        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Example: with 50 items, 8 visible and the first visible at 35, 50 − 8 = 42 ≤ 45, so page
        // currentPage+1 is requested.
        if (!isLoading() && (totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD) && totalItemCount != 0) {
            onLoadMore(++currentPage);
            loading = true;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public abstract void onLoadMore(int page);
}
