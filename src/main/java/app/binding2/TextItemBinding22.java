/*
 * Binding over a TextView passed in by the caller. The constructor skips mapping, tagging and
 * invalidation, so the binding stays without pending work until invalidateAll sets 0x1.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TextItemBinding22 extends TextBase  {

  /**
   * Starts at 0; executeBindings returns it to 0.
   */
  public long dirtyFlags;

  public TextItemBinding22(final Object bindingComponent, final View root,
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
    // Every id reports success; the value is not kept.
    boolean variableSet = true;
    return variableSet;
  }
}
