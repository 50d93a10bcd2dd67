/*
 * Binding over a DtTextView passed in directly. Because nothing is mapped or invalidated at
 * construction, the binding starts with no pending work until invalidateAll is called.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public final class DtTextOnlyBinding extends DtTextAbstractBinding  {

  /**
   * Default 0; invalidateAll sets 0x1 and executeBindings puts it back to 0.
   */
  public long dirtyFlags;

  public DtTextOnlyBinding(final Object bindingComponent, final View root,
      final DtTextView richTextView) {
    super(bindingComponent, root, richTextView);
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
    // Returns true whatever the id, without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }
}
