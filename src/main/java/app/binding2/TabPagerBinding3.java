/*
 * Abstract base for a tabbed pager screen binding that keeps a root layout, a ViewPager2, a
 * background image and three included bindings, copying an image view or tab layout out of each
 * included binding into flat fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ImageView backgroundIcon;
    public final ImageView badgeIcon;
    public final ThumbnailImageBinding pagerBinding;
    public final ImageView overlayIcon;
    public final ConstraintLayout rootLayout;
    public final TabsBinding headerBinding;
    public final TabLayout tabLayout;
    public final ImageViewBinding toolbarBinding;
    public final ViewPager2 viewPager;

    static {
        DEFAULT_VALUE = 0;
    }

    public TabPagerBinding3(Object component, View view, ThumbnailImageBinding pagerBinding, TabsBinding headerBinding, ImageViewBinding toolbarBinding, ImageView backgroundIcon, ConstraintLayout rootLayout, ViewPager2 viewPager) {
        // Registers three observable local field slots for the subclass.
        super(view, 3, component);
        this.pagerBinding = pagerBinding;
        this.headerBinding = headerBinding;
        this.toolbarBinding = toolbarBinding;
        this.backgroundIcon = backgroundIcon;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        // overlayIcon and badgeIcon both read a field named imageView, but from the pager and
        // toolbar bindings respectively; all three included arguments must be non-null.
        this.overlayIcon = pagerBinding.imageView;
        this.tabLayout = headerBinding.tabLayout;
        this.badgeIcon = toolbarBinding.imageView;
    }
}
