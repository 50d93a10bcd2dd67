/*
 * Declares the views of a room tab screen with a TabLayout, a ViewPager2 and two included text
 * bindings, plus one bindable view model for a generated subclass. Two TextViews are copied out of
 * the includes at construction, and a static inflate helper returns the binding cast to this type.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.room.ui.RoomTabFragment;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public RoomTabFragment mViewModel;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;
    public final TitleTextBinding2 headerBinding;
    public final LabelBinding3 footerBinding;
    public final View rootView;
    public final TextView titleView;
    public final TextView subtitleView;

    static {
        NONE = 0;
    }

    public TabLayoutBaseBinding(Object _bindingComponent, View _root
        , TabLayout tabLayout
        , ViewPager2 pager
        , TitleTextBinding2 headerBinding
        , LabelBinding3 footerBinding
        , View rootView
        ) {
        // The 2 here matches the two local field ids, 0 and 1, that TabLayoutBinding.hv handles.
        super(_root, 2, _bindingComponent);
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.rootView = rootView;
        // headerBinding and footerBinding must be non-null, since their text views are read here.
        this.titleView = headerBinding.textView;
        this.subtitleView = footerBinding.textView;
    }
    public abstract void setViewModel(RoomTabFragment ViewModel);

    /** Inflates this binding's layout and binds it. */
    public static TabLayoutBaseBinding inflate(android.view.LayoutInflater inflater) {
        return (TabLayoutBaseBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.room_tab, null, false, null);
    }
}
