/*
 * Base binding for a tabbed pager layout whose TabLayout is taken from the included pagerInclude
 * binding rather than passed in.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final TabsBinding2 pagerInclude;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public static final int rootIndex = 0;
    public TabPagerBinding2(Object component, View view, ConstraintLayout contentLayout, TabsBinding2 pagerInclude, ViewPager2 viewPager) {
        super(view, 1, component);
        this.contentLayout = contentLayout;
        this.pagerInclude = pagerInclude;
        this.viewPager = viewPager;
        // Reads pagerInclude at construction, so it must be non-null; tabLayout is the same object
        // as pagerInclude.tabs.
        this.tabLayout = this.pagerInclude.tabs;
    }
}
