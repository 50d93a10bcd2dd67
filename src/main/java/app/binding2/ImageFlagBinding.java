/*
 * Binding that builds its own slot array from the root and keeps no view field. Its state is only
 * dirtyFlags, which fg, jY and fR change or read under the instance lock.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;

public final class ImageFlagBinding extends EmptyBindingBase {

  public long dirtyFlags;

  public ImageFlagBinding(View root, androidx.databinding.eI bindingComponent) {
    // Asks kg for a one-slot array with null for both tables, and passes that array to the private
    // constructor.
    this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 1, null, null));
  }

  private ImageFlagBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(root, 0, bindingComponent);
    // The -1 lasts only until the jY call below, which replaces it with 0x1 before the constructor
    // returns.
    this.dirtyFlags = -1;
    final ImageView img = (ImageView) bindings[0];
    img.setTag(null);
    root.setTag(R.id.fxh, this);
    jY();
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
