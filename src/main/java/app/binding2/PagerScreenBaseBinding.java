/*
 * An abstract base binding for a screen built around a ViewPager2 inside a ViewPager2Container and
 * a SwipeRefreshLayout, with four nested bindings and several plain views held in final fields.
 * The constructor stores each argument. It also pulls iconView from the BaseIconBinding2 and
 * subtitleView from the BaseLabelBinding2, so those two arguments must be non-null. A subclass
 * supplies the views, as PagerScreenBinding does from its mapped slots.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Container;

public abstract class PagerScreenBaseBinding extends ViewDataBinding {

    public static final int NO_VALUE;

    /**
     * This field is not passed in directly; it is copied from listBinding's iconView in the
     * constructor.
     */
    public final ImageView iconView;

    public final RelativeLayout contentLayout;

    public final BaseTextBinding2 emptyStateBinding;

    public final TextView titleView;

    public final BaseIconBinding2 listBinding;

    public final BaseLabelBinding2 footerBinding;

    public final ViewPager2 viewPager;

    public final SwipeRefreshLayout refreshLayout;

    public final RootBinding toolbarBinding;

    /**
     * This field is copied from footerBinding's labelView, not passed in directly.
     */
    public final TextView subtitleView;

    public final ViewPager2Container pagerContainer;

    static {
        NO_VALUE = 0;
    }

    public PagerScreenBaseBinding(Object obj, View view, RootBinding rootBinding, BaseIconBinding2 baseIconBinding2, SwipeRefreshLayout swipeRefreshLayout, TextView textView, BaseTextBinding2 baseTextBinding2, BaseLabelBinding2 baseLabelBinding2, ViewPager2Container viewPager2Container, ViewPager2 viewPager2, RelativeLayout relativeLayout) {
        super(view, 4, obj);
        this.toolbarBinding = rootBinding;
        this.listBinding = baseIconBinding2;
        this.refreshLayout = swipeRefreshLayout;
        this.titleView = textView;
        this.emptyStateBinding = baseTextBinding2;
        this.footerBinding = baseLabelBinding2;
        this.pagerContainer = viewPager2Container;
        this.viewPager = viewPager2;
        this.contentLayout = relativeLayout;
        this.iconView = baseIconBinding2.iconView;
        TextView textView2 = baseTextBinding2.textView;
        this.subtitleView = baseLabelBinding2.labelView;
    }
}
