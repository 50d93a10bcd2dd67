/*
 * Binds a layout with one TextView taken from slot 0 of mapBindings. The constructor clears that
 * view's tag, tags the root under R.id.fxh and calls invalidateAll, which sets bit 0x2 and
 * requests a rebind. executeBindings only resets the flags, and setVariable accepts id 4 as a
 * MissedCallFragment.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.syradex.lite.vibe.app.R;

import app.missedcall2.MissedCallFragment;

public final class TextItemBinding5 extends TextBinding4  {

  /**
   * -1 at first, then 0x2 after the constructor's invalidateAll.
   */
  public long dirtyFlags = -1L;

  public TextItemBinding5(final View root, final DataBindingComponent bindingComponent) {
    // One slot is mapped, and slot 0 must be a TextView or the cast throws.
    super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    textView.setTag(null);
    root.setTag(R.id.fxh, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // A non-null value that is not a MissedCallFragment throws ClassCastException here; other ids
    // return false.
    if (4 == variableId) {
      setItem((MissedCallFragment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(final MissedCallFragment item) {
  }
}
