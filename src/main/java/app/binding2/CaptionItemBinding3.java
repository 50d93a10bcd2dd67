/*
 * Concrete CaptionTextBinding5 that binds no variables. jY sets dirty bit 0x1, fR reports any set
 * bit, and fg only clears the flags without touching textView.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class CaptionItemBinding3 extends CaptionTextBinding5 {

  public CaptionItemBinding3(Object component, View root, TextView textView) {
    super((Object) component, (View) root, (TextView) textView);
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

  /**
   * dirtyFlags has no initializer and starts at 0, so this returns false until jY runs.
   */
  @Override
  public final boolean fR() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * There are no observed fields, so no change is ever reported.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    return false;
  }
  /**
   * Returns true for every variable id without storing anything.
   */
  @Override
  public final boolean m3(int variableId, Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  // dirty flag
  public long dirtyFlags;
}
