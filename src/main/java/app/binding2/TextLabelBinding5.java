/*
 * Concrete TextBinding7 with a single flag word. fR reports whether dirtyFlags is nonzero, fg
 * resets it to 0, jY sets it to 1 and then calls pw, and hv returns false for any input.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TextLabelBinding5 extends TextBinding7 {
  /**
   * Zero after construction because the constructor does nothing but delegate.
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

  public TextLabelBinding5(Object _bindingComponent, View root, TextView textView) {
    super(_bindingComponent, root, textView);
  }

}
