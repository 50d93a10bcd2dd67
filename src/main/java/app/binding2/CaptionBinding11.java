/*
 * Binds a layout whose one mapped view is a TextView held as labelView. The constructor finds that
 * view, clears its tag, tags the root under R.id.fxh and calls invalidateAll, which sets bit 0x2
 * and asks for a rebind. executeBindings only resets the flags, and setVariable accepts id 4
 * alone.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.syradex.lite.vibe.app.R;

import app.missedcall2.MissedCallFragment;

public final class CaptionBinding11 extends HeaderBase  {

  /**
   * The initializer gives -1, but invalidateAll at the end of the constructor replaces it with
   * 0x2; zero means nothing is pending.
   */
  public long dirtyFlags = -1L;

  public CaptionBinding11(final View root, final DataBindingComponent bindingComponent) {
    // mapBindings is asked for one slot, and slot 0 is cast to TextView, so any other view type
    // there throws ClassCastException.
    super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    labelView.setTag(null);
    root.setTag(R.id.fxh, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR, so any bits set earlier are dropped.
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
    // A value that is neither null nor a MissedCallFragment throws ClassCastException at the cast;
    // every id other than 4 returns false.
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
