/*
 * Binds a layout that holds only a title TextView and no variables. invalidateAll sets one dirty
 * bit and requests a rebind, and executeBindings just clears it, so hasPendingBindings is true
 * only between those two calls.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.binding2.TitleBaseBinding2;

public final class LiveStatusBinding extends TitleBaseBinding2 {
  public long dirtyFlags;
  public LiveStatusBinding(Object bindingComponent, View root,
      TextView tvTitle) {
    super(bindingComponent, root, tvTitle);
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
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
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // No fields are observed, so every change report returns false.
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}
