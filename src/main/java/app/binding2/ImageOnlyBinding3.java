/*
 * Binding over one ImageView, taken as element 0 of a one-slot array from kg and handed straight
 * to IconBaseBinding's constructor. It then clears that view's tag, stores itself as the root's
 * tag under R.id.fxh and calls jY.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;

public final class ImageOnlyBinding3 extends IconBaseBinding {
  public long dirtyFlags;

  public ImageOnlyBinding3(View root, androidx.databinding.eI bindingComponent) {
    super(bindingComponent, root, (ImageView) androidx.databinding.kg_2.kg(bindingComponent, root, 1, null, null)[0]);
    // Overwritten at once by jY, which leaves dirtyFlags at 0x1.
    this.dirtyFlags = -1;
    this.imageView.setTag(null);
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
