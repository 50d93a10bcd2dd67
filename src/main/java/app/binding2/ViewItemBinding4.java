/*
 * Binds a layout with one view of any type, kept as contentView. Zero local fields go to the
 * superclass. The view is then taken from slot 0 of mapBindings, its tag is cleared, the root is
 * tagged under R.id.fxh and invalidateAll sets bit 0x2. Only variable id 4 is accepted, as a
 * MissedCallFragment.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.syradex.lite.vibe.app.R;

import app.missedcall2.MissedCallFragment;

public final class ViewItemBinding4 extends ItemBinding  {

  /**
   * -1 from the initializer, then 0x2 once the constructor's invalidateAll runs.
   */
  public long dirtyFlags = -1L;
  public final View contentView;

  public ViewItemBinding4(final View root, final DataBindingComponent bindingComponent) {
    super(root, 0, bindingComponent);
    // Unlike its sibling bindings, this one maps the view after the super call, so contentView is
    // declared here rather than in the base.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
    // The View cast accepts whatever view sits in slot 0.
    contentView = (View) bindings[0];
    contentView.setTag(null);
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
    // A non-null value that is not a MissedCallFragment throws ClassCastException; other ids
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
