/*
 * Binding over a placeholder View passed in by the caller. The constructor only forwards to the
 * superclass, so the flags begin at zero and move between 0x1 and 0 through invalidateAll and
 * executeBindings.
 */
package app.binding2;

import android.view.View;

public final class ViewOnlyBinding7 extends PlaceholderBinding  {

  /**
   * Zero until invalidateAll assigns 0x1.
   */
  public long dirtyFlags;

  public ViewOnlyBinding7(final Object bindingComponent, final View root,
      final View placeholderView) {
    super(bindingComponent, root, placeholderView);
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
    // Every id is reported as set; nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
