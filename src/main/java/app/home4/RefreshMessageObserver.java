/*
 * Reacts to a string message by stopping the RecommendFragment's swipe-refresh indicator, when a
 * binding exists, and showing the message as a short toast.
 */
package app.home4;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activity.ToastUtils;
import app.binding2.RefreshListBinding;

public final class RefreshMessageObserver implements Observer {
  public final RecommendFragment page;

  public RefreshMessageObserver(final RecommendFragment page) {
    this.page = page;
  }

  @Override
  public final void onChanged(final Object o) {
    final String s = (String)o;
    SwipeRefreshLayout refreshLayout = null;
    final RefreshListBinding binding = this.page.binding;
    if (binding != null) {

      refreshLayout = binding.refreshLayout;
    }
    if (refreshLayout != null) {

      refreshLayout.setRefreshing(false);
    }
    final kotlin.Lazy instanceLazy = ToastUtils.instanceLazy;
    // The toast is shown even when the binding is null, so the message still reaches the user
    // without the layout.
    ToastUtils.showShortToast(s);
  }
}
