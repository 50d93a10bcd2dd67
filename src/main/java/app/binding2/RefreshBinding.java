/*
 * Concrete RefreshBaseBinding with one flag word and a static view-id table. fR reports whether
 * dirtyFlags is nonzero, fg zeroes it, jY sets it to 1 and calls pw, and hv returns false for
 * every input.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syradex.lite.vibe.app.R;

public final class RefreshBinding extends RefreshBaseBinding {
  /**
   * Filled once by the static block at the end of the class, which maps R.id.fv4 to 1. Nothing in
   * this class changes it afterwards.
   */
  public static final SparseIntArray viewIds;

  /**
   * Stays 0 until jY, since the constructor only delegates.
   */
  public long dirtyFlags;

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (dirtyFlags != 0){
        return true;
      }
    }
    return false;
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    this.pw();
  }

  @Override
  public final boolean m3(final int localFieldId, final Object variable) {
    return true;
  }

  public RefreshBinding(Object _bindingComponent, View root, View container, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, root, container, refreshLayout);
  }

  static {
    viewIds = new SparseIntArray();
      viewIds.put(R.id.fv4, 1);
  }

}
