/*
 * Abstract base for a random match layout. It keeps the included image wall binding and a
 * RandomMatchView, and copies five views from the include and its nested recyclerBinding and
 * contentBinding into fields of its own.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview;

public abstract class RandomMatchBaseBinding extends androidx.databinding.kg_2 {

  public RandomMatchBaseBinding(Object bindingComponent, View root

  , app.binding2.ImageWallLayoutBinding includedBinding
  , com.syradex.lite.vibe.app.internal.widget.RandomMatchView matchView
  ) {
    super(root, 1, bindingComponent);
    this.includedBinding = includedBinding;
    this.matchView = matchView;
    // The include and its two nested bindings must be non-null at construction, since their views
    // are read immediately.
    this.contentLayout = this.includedBinding.linearLayout;
    this.recyclerView = this.includedBinding.recyclerView;
    this.refreshLayout = this.includedBinding.swipeRefreshLayout;
    this.pagerRecyclerView = this.includedBinding.recyclerBinding.recyclerView;
    this.flipper = this.includedBinding.contentBinding.flipper;
  }


  public final android.widget.LinearLayout contentLayout;


  public final ViewPager2Recyclerview pagerRecyclerView;


  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;


  public final ViewPager2Recyclerview recyclerView;


  public final android.widget.ViewFlipper flipper;


  public final app.binding2.ImageWallLayoutBinding includedBinding;



  public final com.syradex.lite.vibe.app.internal.widget.RandomMatchView matchView;



  public static final int DEFAULT_INDEX = 0;
}
