package app.binding2;

import android.view.View;

/**
 * Concrete binding over ViewOnlyBindingBase2 whose only state is a dirtyFlags word guarded by this
 * object's monitor.
 */
public final class ViewOnlyItemBinding extends ViewOnlyBindingBase2 {
  /**
   * Starts at 0 by Java default.
   */
  public long dirtyFlags;

  public ViewOnlyItemBinding(Object obj, View view, View view2) {
    super(obj, view, view2);
  }

  @Override
  public final void fg() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final void jY() {
    synchronized (this) {
      // Setting 1 before pw() runs keeps fR true until fg sets the word back to 0.
      this.dirtyFlags = 1;
    }
    pw();
  }

  @Override
  public final boolean m3(int index, Object obj) {
    return true;
  }

  @Override
  public final boolean hv(int index, int subIndex, Object obj) {
    return false;
  }
}
