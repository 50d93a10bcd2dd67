/*
 * Concrete binding for a one-view layout whose single slot is cast to ImageView. The public
 * constructor requests a one-slot bindings array from kg_2.kg. The private constructor clears that
 * view's tag, stores this binding on the root under R.id.fxh and calls jY(). No fields are
 * observed and no variables bound, so fg only zeroes dirtyFlags.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;

public final class ImageViewImplBinding extends BaseLottieBinding {
  /**
   * Holds -1 only between super(...) returning and the jY() call at the end of the private
   * constructor, which sets it to 1.
   */
  public long dirtyFlags = -1L;
  public ImageViewImplBinding(View _root, androidx.databinding.eI _bindingComponent) {
    // The 1 covers slot 0, the only slot the private constructor reads.
    this(_root, _bindingComponent, androidx.databinding.kg_2.kg(_bindingComponent, _root, 1, null, null));
  }

  // Maps the views before the superclass constructor runs.
  private ImageViewImplBinding(View _root, androidx.databinding.eI _bindingComponent, Object[] bindings) {
    super(_root, 0, _bindingComponent);
    final ImageView imageView = (ImageView) bindings[0];
    imageView.setTag(null);
    _root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0L;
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
}
