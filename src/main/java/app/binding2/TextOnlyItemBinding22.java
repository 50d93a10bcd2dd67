/*
 * Binding over a caller-supplied TextView. Because the constructor only calls the superclass, the
 * flags start at zero and change only through invalidateAll, which sets 0x1, and executeBindings,
 * which clears them.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TextOnlyItemBinding22 extends TextAbstract  {

  /**
   * Stays 0 until invalidateAll runs.
   */
  public long dirtyFlags;

  public TextOnlyItemBinding22(final Object bindingComponent, final View root,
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
    // Returns true for every id and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }
}
