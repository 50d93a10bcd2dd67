/*
 * Binding over a DtTextView that the caller hands in, rather than one found through mapBindings.
 * Its constructor therefore neither tags views nor invalidates, and its flags only change through
 * invalidateAll and executeBindings.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public final class DtTextItemBinding extends DtTextBase2  {

  /**
   * Starts at 0, so hasPendingBindings is false until invalidateAll sets 0x1.
   */
  public long dirtyFlags;

  public DtTextItemBinding(final Object bindingComponent, final View root,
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
    // Every variable id is reported as set; no value is kept.
    boolean variableSet = true;
    return variableSet;
  }
}
