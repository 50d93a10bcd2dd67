/*
 * Abstract base that keeps a SwipeRefreshLayout and a ViewPager2Recyclerview and builds kg_2 with
 * a local field count of 0. Unlike the sibling bases, its constructor takes the root first and the
 * binding component last. The static bind turns an already inflated view of layout pdd into an
 * instance.
 */
package app.binding2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview;

public abstract class RefreshListBinding extends androidx.databinding.kg_2 {
  public static final int NONE;

  public final ViewPager2Recyclerview recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  static {
    NONE = 0;
  }

  public RefreshListBinding(View _root, SwipeRefreshLayout refreshLayout, ViewPager2Recyclerview recyclerView, Object _bindingComponent) {
    super(_root, 0, _bindingComponent);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

    /** Binds an inflated root of this binding's layout. */
    public static RefreshListBinding bind(View view) {
        // The cast assumes u yields a RefreshListBinding for layout pdd; any other result type
        // throws ClassCastException.
        return (RefreshListBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pdd, null);
    }
}
