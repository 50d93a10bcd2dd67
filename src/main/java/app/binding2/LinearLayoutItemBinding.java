/*
 * Binds a layout with one LinearLayout. The constructor takes slot 0 of mapBindings, clears its
 * tag, tags the root under R.id.fxh and calls invalidateAll. That sets bit 0x1 and asks for a
 * rebind, after which executeBindings just clears the flags.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.syradex.lite.vibe.app.R;

public final class LinearLayoutItemBinding extends LinearLayoutBinding  {

  /**
   * -1 at first, narrowed to 0x1 by invalidateAll at the end of the constructor.
   */
  public long dirtyFlags = -1L;

  public LinearLayoutItemBinding(final View root, final DataBindingComponent bindingComponent) {
    super(bindingComponent, root, (LinearLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.layoutView.setTag(null);
    root.setTag(R.id.fxh, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Returns true for any id, storing nothing.
    boolean variableSet = true;
    return variableSet;
  }
}
