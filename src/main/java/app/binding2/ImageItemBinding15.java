/*
 * Concrete ImageHolderBinding3 with no variables. jY sets dirty bit 0x1, fR reports any set bit,
 * and fg only clears the flags without touching imageView.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageItemBinding15 extends ImageHolderBinding3 {

  public ImageItemBinding15(Object component, View root, ImageView imageView) {
    super((Object) component, (View) root, (ImageView) imageView);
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
   * dirtyFlags has no initializer and starts at 0, so this stays false until jY runs.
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
   * With nothing observed, a field change is never accepted.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    return false;
  }
  /**
   * Any variable id is reported as set, yet no value is kept.
   */
  @Override
  public final boolean m3(int variableId, Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  // dirty flag
  public long dirtyFlags;
}
