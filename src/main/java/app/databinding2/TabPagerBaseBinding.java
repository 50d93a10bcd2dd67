/*
 * Declares the views of a tab screen: a container view, a ViewPager2 and one included binding
 * whose TabLayout is copied into its own field. One bindable view model is left to the generated
 * subclass through an abstract setter. A static inflate helper returns the binding cast to this
 * type.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.live.mic.RoomTabsFragment;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public final View rootView;
    public final TabBinding headerBinding;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public RoomTabsFragment mViewModel;

    static {
        NONE = 0;
    }

    public TabPagerBaseBinding(Object _bindingComponent, View _root
        , View rootView
        , TabBinding headerBinding
        , ViewPager2 pager
        ) {
        // The 1 matches the single local field id, 0, that TabPagerBinding3.hv handles.
        super(_root, 1, _bindingComponent);
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.pager = pager;
        // headerBinding must be non-null here, since the tab layout is read from it once at
        // construction.
        this.tabLayout = headerBinding.tabLayout;
    }
    public abstract void setViewModel(RoomTabsFragment ViewModel);

    /** Inflates this binding's layout (fragment_room_tabs) into parent and binds it. */
    public static TabPagerBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        return (TabPagerBaseBinding) ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.fragment_room_tabs, parent, attachToParent, null);
    }
}
