/*
 * RecyclerView that swaps visibility with a separate empty view. An observer registered on the
 * current adapter calls updateEmptyState whenever items are inserted, removed or fully changed.
 * The same check also runs when the adapter or the empty view is set.
 */
package com.base.paysdk.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that can set the display of empty view
 */
public class EmptyRecyclerView extends RecyclerView {
    public static final int DEFAULT_INDEX = 0;

    public View emptyView;

    /**
     * Listens only to callbacks that can change the item count; range changes and moves keep it
     * the same.
     */
    public final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the previous adapter stops its later changes from toggling this view.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        // updateEmptyState does nothing until both an adapter and an empty view are present, so
        // calling it from both setters makes their order irrelevant.
        updateEmptyState();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }

    public final void updateEmptyState() {
        if (emptyView != null && getAdapter() != null) {
            // DEFAULT_INDEX is 0, so "empty" means zero items.
            boolean showEmptyView = getAdapter().getItemCount() == DEFAULT_INDEX;
            emptyView.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
            setVisibility(showEmptyView ? View.GONE : View.VISIBLE);
        }
    }
}
