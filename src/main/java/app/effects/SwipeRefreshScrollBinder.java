/*
 * Pairs a pull-to-refresh layout with the scroll view inside it, and during construction installs
 * the touch listener that decides when a refresh may start.
 */
package app.effects;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshScrollBinder {

    public final SwipeRefreshLayout refreshLayout;
    public final NestedScrollView scrollView;
    /**
     * Y of the last ACTION_DOWN on the scroll view; SwipeRefreshTouchListener writes it and reads
     * it back.
     */
    public float pullStartY;

    public SwipeRefreshScrollBinder(SwipeRefreshLayout refreshLayout,
                                    NestedScrollView scrollView) {
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;

        scrollView.setOnTouchListener(new SwipeRefreshTouchListener(this));
    }
}
