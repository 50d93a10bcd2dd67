/*
 * Concrete binding over TextOnlyBinding8 whose only state is a dirtyFlags word guarded by this
 * object's monitor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TextItemBinding12 extends TextOnlyBinding8 {
  /**
   * Java default 0, unlike ImageButtonBinding's -1 start.
   */
  public long dirtyFlags;

  public TextItemBinding12(Object obj, View view, TextView textView) {
    super(obj, view, textView);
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
      // Setting 1 before pw() runs keeps fR true until the next fg.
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
