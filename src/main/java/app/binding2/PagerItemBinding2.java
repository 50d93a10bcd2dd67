/*
 * Concrete PagerBinding with one flag word. fR reports whether dirtyFlags is nonzero, fg zeroes
 * it, jY sets it to 1 before calling pw, and hv returns false for every input.
 */
package app.binding2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerItemBinding2 extends PagerBinding {
  /**
   * Stays 0 after construction, since the constructor only delegates. Only jY makes it nonzero.
   */
  public long dirtyFlags;

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (dirtyFlags != 0){
        return true;
      }
    }
    return false;
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    this.pw();
  }

  @Override
  public final boolean m3(final int localFieldId, final Object variable) {
    return true;
  }

  public PagerItemBinding2(Object _bindingComponent, View root, ViewPager2 pager) {
    super(_bindingComponent, root, pager);
  }

}
