/*
 * Binds a layout with one DtTextView. The constructor takes it from slot 0 of mapBindings, clears
 * its tag, tags the root under R.id.fxh and calls invalidateAll. That sets bit 0x1 and requests a
 * rebind, and executeBindings then only clears the flags.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public final class DtTextBinding2 extends DtTextBase  {

  /**
   * Holds -1 from the initializer until the constructor's invalidateAll sets 0x1.
   */
  public long dirtyFlags = -1L;

  public DtTextBinding2(final View root, final DataBindingComponent bindingComponent) {
    super(bindingComponent, root, (DtTextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.richTextView.setTag(null);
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
    // Returns true for every variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }
}
