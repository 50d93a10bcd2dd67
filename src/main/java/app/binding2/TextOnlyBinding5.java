/*
 * Binds a layout with one TextView. The constructor takes it from slot 0 of mapBindings, clears
 * its tag, tags the root under R.id.fxh and calls invalidateAll, which sets bit 0x1 and schedules
 * a rebind. executeBindings then just resets the flags to zero.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.syradex.lite.vibe.app.R;

public final class TextOnlyBinding5 extends TextOnlyBase  {

  /**
   * -1 from the initializer, replaced with 0x1 by the constructor's invalidateAll.
   */
  public long dirtyFlags = -1L;

  public TextOnlyBinding5(final View root, final DataBindingComponent bindingComponent) {
    super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.textView.setTag(null);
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
    // True for every id, with no value stored.
    boolean variableSet = true;
    return variableSet;
  }
}
