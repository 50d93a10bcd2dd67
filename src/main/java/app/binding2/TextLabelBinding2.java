/*
 * Concrete binding over one TextView from TextLabelBindingBase. It keeps a long flag word guarded
 * by the instance lock: fg zeroes it, jY sets it to 0x1 before calling pw, and fR reports any set
 * bit.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TextLabelBinding2 extends TextLabelBindingBase {

  public long dirtyFlags;

  /**
   * The constructor leaves the flags at the Java default 0.
   */
  public TextLabelBinding2(Object bindingComponent, View root, TextView textView) {
    super(bindingComponent, root, textView);
  }

  @Override
  public final void fg() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final void jY() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    pw();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
