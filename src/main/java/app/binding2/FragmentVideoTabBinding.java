package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Container;

/**
 * Binding of the video tab (VideoTabFragment, layout pb5): the refresh layout around the content,
 * the pager and the container that hands it its touch events, and the view shown when there is
 * nothing to list.
 */
public abstract class FragmentVideoTabBinding extends kg_2 {
    public final SwipeRefreshLayout refreshLayout;
    public final View contentView;
    public final ViewPager2Container pagerContainer;
    public final ViewPager2 viewPager;
    public final View emptyView;

    public FragmentVideoTabBinding(Object bindingComponent, View root, SwipeRefreshLayout refreshLayout,
            View contentView, ViewPager2Container pagerContainer, ViewPager2 viewPager, View emptyView) {
        super(root, 0, bindingComponent);
        this.refreshLayout = refreshLayout;
        this.contentView = contentView;
        this.pagerContainer = pagerContainer;
        this.viewPager = viewPager;
        this.emptyView = emptyView;
    }

    /** Binds an inflated root of this binding's layout. */
    public static FragmentVideoTabBinding bind(View view) {
        return (FragmentVideoTabBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pb5, null);
    }
}
