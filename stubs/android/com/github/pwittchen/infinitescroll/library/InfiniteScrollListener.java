package com.github.pwittchen.infinitescroll.library;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A small working replacement for the InfiniteScroll library's listener, which no registry serves:
 * only what this app calls. On each scroll event it calls onScrolledToEnd while the last item
 * shows and the list holds at least one full page (maxItemsPerRequest items).
 */
public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    private final int maxItemsPerRequest;
    private final LinearLayoutManager layoutManager;

    public InfiniteScrollListener(int maxItemsPerRequest, LinearLayoutManager layoutManager) {
        this.maxItemsPerRequest = maxItemsPerRequest;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int total = layoutManager.getItemCount();
        int first = layoutManager.findFirstVisibleItemPosition();
        if (first + layoutManager.getChildCount() >= total && total >= maxItemsPerRequest) {
            onScrolledToEnd(first);
        }
    }

    public abstract void onScrolledToEnd(int firstVisibleItemPosition);
}
