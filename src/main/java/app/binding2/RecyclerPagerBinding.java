/*
 * Base binding for a layout holding a ViewPager2Recyclerview and a SwipeRefreshLayout, with a
 * static bind helper that turns an already inflated view into this type.
 */
package app.binding2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview;

public abstract class RecyclerPagerBinding extends androidx.databinding.kg_2 {
    
    public static final int DEFAULT_VALUE;
    public final ViewPager2Recyclerview recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores both views as given; the value 0 goes to the kg_2 constructor.
     */
    public RecyclerPagerBinding(Object bindingComponent, View rootView, 
    ViewPager2Recyclerview recyclerView, SwipeRefreshLayout swipeRefresh
    ) {
        super(rootView, 0, bindingComponent);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /** Binds an inflated root of this binding's layout. */
    public static RecyclerPagerBinding bind(View view) {
        // Casts the result of ViewDataBinding.u, called with R.layout.pem and a null third
        // argument, to this type.
        return (RecyclerPagerBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pem, null);
    }
}
