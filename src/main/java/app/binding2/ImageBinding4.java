/*
 * Concrete binding over one ImageView from ImageBindingBase2. fg, jY and fR read or write only
 * dirtyFlags, each under the object's own monitor, and jY calls pw after releasing it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageBinding4 extends ImageBindingBase2 {

  public long dirtyFlags;

  public ImageBinding4(Object bindingComponent, View root, ImageView imageView) {
    super(bindingComponent, root, imageView);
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
    // Declines every change: the flags stay as they are and false is returned.
    return false;
  }
}
