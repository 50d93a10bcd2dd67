/*
 * RecyclerView that shows either itself or an optional empty view, depending on whether the
 * adapter has items. The choice is made again when an adapter or empty view is set, and whenever
 * the adapter reports a full change, an insertion or a removal.
 */
package com.renvero.yapsdk.yap.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {
    public static final int INITIAL_VALUE = 0;
    public View emptyView;

    /**
     * Only onChanged, range insertions and range removals are overridden, so other adapter
     * notifications do not re-check emptiness.
     */
    public final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public final void onChanged() {
            updateEmptyState();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches the observer from the outgoing adapter, so its later changes no longer toggle
        // visibility.
        Adapter current = getAdapter();
        if (current != null) {
            current.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyState();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyState();
    }

    /**
     * Does nothing until both an empty view and an adapter are set; after that exactly one of the
     * two is visible, for example zero items makes the empty view VISIBLE and the list GONE.
     */
    public final void updateEmptyState() {
        if (emptyView != null && getAdapter() != null) {
            boolean empty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }


}
