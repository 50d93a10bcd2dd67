/*
 * Base binding for a screen with a TabLayout and an included pager host inside a FrameLayout,
 * which exposes the host's pager as its own field. The static bind helper turns an inflated
 * R.layout.pey root into this type.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabContainerBinding extends androidx.databinding.kg_2 {
    
    public static final int DEFAULT_VALUE;
    public final TabLayout tabs;
    public final PagerBinding host;
    public final FrameLayout container;
    public final ViewPager2 pager;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * host must be non-null because pager is read from it; the value 1 goes to the kg_2
     * constructor.
     */
    public TabContainerBinding(Object bindingComponent, View rootView, 
    TabLayout tabs, PagerBinding host, FrameLayout container
    ) {
        super(rootView, 1, bindingComponent);
        this.tabs = tabs;
        this.host = host;
        this.container = container;
        this.pager = host.pager;
    }

    /** Binds an inflated root of this binding's layout. */
    public static TabContainerBinding bind(View view) {
        // Casts whatever ViewDataBinding.u returns for R.layout.pey, called with a null third
        // argument, to this type.
        return (TabContainerBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pey, null);
    }
}
