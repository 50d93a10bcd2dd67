package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The binding of a layout included by ToolbarBinding5. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads pager and tabLayout from it.
 */
public abstract class TabHostBinding extends kg_2 {
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    public TabHostBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 pager, TabLayout tabLayout) {
        super(root, localFieldCount, bindingComponent);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
