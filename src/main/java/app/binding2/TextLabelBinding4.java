/*
 * Binds a layout with one TextView held as labelView. The constructor takes it from slot 0 of
 * mapBindings, clears its tag, tags the root under R.id.fxh and calls invalidateAll, which sets
 * bit 0x2 and requests a rebind. executeBindings only clears the flags, and setVariable handles id
 * 4.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.syradex.lite.vibe.app.R;

import app.missedcall2.MissedCallFragment;

public final class TextLabelBinding4 extends HeaderBinding9  {

  /**
   * Holds -1 until the constructor's invalidateAll assigns 0x2.
   */
  public long dirtyFlags = -1L;

  public TextLabelBinding4(final View root, final DataBindingComponent bindingComponent) {
    // Slot 0 is cast to TextView, so any other view type there throws ClassCastException.
    super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    labelView.setTag(null);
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
    // Casting fails for a non-null value that is not a MissedCallFragment; every other id returns
    // false.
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
