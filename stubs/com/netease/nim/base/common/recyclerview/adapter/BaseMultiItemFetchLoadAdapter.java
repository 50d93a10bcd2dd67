// Stand-in for the IM UI kit's list adapter base
// com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter, which no registry
// serves: a RecyclerView adapter over a list of items of several view types that asks for older
// items ("fetch more") when the list is scrolled to its top.
package com.netease.nim.base.common.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemFetchLoadAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    /** Asked for older items when the first item comes into view. */
    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    protected final RecyclerView recyclerView;
    protected final List<T> data;
    private RequestFetchMoreListener fetchMoreListener;
    private boolean fetching;
    private boolean fetchMoreEnabled = true;

    protected BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.data = data != null ? data : new ArrayList<>();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy < 0 && !view.canScrollVertically(-1)) {
                    requestFetchMore();
                }
            }
        });
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** The position of the newest (last) item, or -1 for an empty list. */
    public int getBottomDataPosition() {
        return data.size() - 1;
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        this.fetchMoreListener = listener;
    }

    /** Older items arrived: they go on top, the fetch is over. */
    public void fetchMoreComplete(List<T> older) {
        fetching = false;
        if (older == null || older.isEmpty()) {
            return;
        }
        data.addAll(0, older);
        notifyItemRangeInserted(0, older.size());
    }

    /** No older items are left; no more fetches are asked for. */
    public void fetchMoreEnd() {
        fetching = false;
        fetchMoreEnabled = false;
    }

    private void requestFetchMore() {
        if (fetchMoreListener != null && fetchMoreEnabled && !fetching) {
            fetching = true;
            fetchMoreListener.onFetchMoreRequested();
        }
    }
}
