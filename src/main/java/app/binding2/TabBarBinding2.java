/*
 * Abstract binding for a tabbed screen that pairs a TabLayout and an ImageView with an included
 * pager binding, and exposes that binding's ViewPager2 directly as pager. inflate passes
 * R.layout.tabs_screen, a null parent and false to ViewDataBinding.hW and casts what comes back.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBarBinding2 extends ViewDataBinding {
    public TabBarBinding2(Object bindingComponent, View root
            , ImageView iconView
            , TabLayout tabLayout
            , PagerBaseBinding pagerBinding
    ) {
        // Reserves one observed local field for this binding.
        super(root, 1, bindingComponent);
        this.iconView = iconView;
        this.tabLayout = tabLayout;
        this.pagerBinding = pagerBinding;
        // Reads the pager from pagerBinding, so a null pagerBinding throws NullPointerException
        // during construction.
        this.pager = pagerBinding.pager;
    }

    @NonNull
    public final PagerBaseBinding pagerBinding;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 pager;
    public static final int DEFAULT_POSITION = 0;

    /** Inflates this binding's layout and binds it. */
    public static TabBarBinding2 inflate(android.view.LayoutInflater inflater) {
        // If the call returns a binding of another class, the cast throws ClassCastException.
        return (TabBarBinding2) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.tabs_screen, null, false, null);
    }
}
