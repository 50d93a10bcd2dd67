/*
 * Scroll listener whose state-change handler calls the base implementation and prints any
 * Exception instead of letting it propagate.
 */
package app.home4;

import androidx.recyclerview.widget.RecyclerView;

public final class SafeScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        try {
            super.onScrollStateChanged(recyclerView, newState);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
