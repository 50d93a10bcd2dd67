/*
 * Binding over a TextView given directly by the caller. It is not mapped, tagged or invalidated at
 * construction, so it starts with nothing pending until invalidateAll sets 0x1.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TextOnlyItemBinding2 extends TextAbstractBinding  {

  /**
   * Default 0; invalidateAll sets 0x1 and executeBindings clears it.
   */
  public long dirtyFlags;

  public TextOnlyItemBinding2(final Object bindingComponent, final View root,
      final TextView textView) {
    super(bindingComponent, root, textView);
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
    // Any id is reported as set; the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }
}
