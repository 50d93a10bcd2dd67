/*
 * Reports the visible list item to a ListVisibilityHelper each time a RecyclerView stops
 * scrolling.
 */
package app.activity;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final ListVisibilityHelper callback;

    public ScrollListener(ListVisibilityHelper helper) {
        this.callback = helper;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the dragging and settling states do not
        // trigger a dispatch.
        if (newState == 0) {
            this.callback.dispatchVisibleItem(recyclerView);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
