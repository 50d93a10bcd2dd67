/*
 * Abstract holder that passes the root, 0 and the component to kg_2 and keeps a SwipeRefreshLayout
 * and a content View. Note that the constructor takes the content view before the refresh layout.
 */
package app.binding2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshBaseBinding extends androidx.databinding.kg_2 {
  public final SwipeRefreshLayout refreshLayout;

  public final View contentView;

  public RefreshBaseBinding(Object _bindingComponent, View _root, View contentView, SwipeRefreshLayout refreshLayout) {
    super(_root, 0, _bindingComponent);
    this.contentView = contentView;
    this.refreshLayout = refreshLayout;
  }
}
