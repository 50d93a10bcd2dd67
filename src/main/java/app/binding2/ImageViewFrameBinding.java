/*
 * Concrete binding for one ImageView with no observed fields or variables. hv returns false
 * unconditionally, and m3 returns true for any id without keeping the value. dirtyFlags starts at
 * 0, and nothing in the constructor raises it. Only jY() sets it to 1 before calling pw(), and fg
 * resets it to 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewFrameBinding extends BaseImageViewBinding {
  public long dirtyFlags;

  @Override
  public final boolean fR() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final void jY() {
    synchronized (this) {
        dirtyFlags = 1;
    }
    pw();
  }

  @Override
  public final boolean hv(int localFieldId, int localFieldId0, Object object) {
    return false;
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
      return true;
  }
  public ImageViewFrameBinding(Object _bindingComponent, View _root, ImageView imageView) {
    super(_bindingComponent, _root, imageView);
  }
}
