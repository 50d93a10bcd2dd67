/*
 * Base binding for a layout made of a ConstraintLayout, a SwipeRefreshLayout and a
 * ViewPager2Recyclerview, whose views a subclass such as RefreshRecyclerBinding passes in; bind
 * casts an inflated pew root to this type.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final ViewPager2Recyclerview recyclerView;
    public static final int defaultIndex = 0;
    public RefreshListBinding2(View view, ConstraintLayout contentLayout, SwipeRefreshLayout refreshLayout, ViewPager2Recyclerview recyclerView, Object component) {
        // Passes 0, and RefreshRecyclerBinding.hv returns false for every id it is given.
        super(view, 0, component);
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /** Binds an inflated root of this binding's layout. */
    public static RefreshListBinding2 bind(android.view.View view) {
        return (RefreshListBinding2) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pew, null);
    }
}
