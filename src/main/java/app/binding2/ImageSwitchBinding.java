/*
 * Concrete binding over ImageSwitchBindingBase for a layout whose array from kg holds an ImageView
 * at slot 0, tracking state in a synchronized dirtyFlags word.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

public final class ImageSwitchBinding extends ImageSwitchBindingBase {
  /**
   * -1 sets every bit, and the jY() call at the end of the private constructor overwrites it with
   * 1.
   */
  public long dirtyFlags = -1;

  public ImageSwitchBinding(View view, eI bindingComponent) {
    this(view, bindingComponent, kg(bindingComponent, view, 1, null, null));
  }

  private ImageSwitchBinding(View view, eI bindingComponent, Object[] objArr) {
    super(view, 0, bindingComponent);
    ((ImageView) objArr[0]).setTag(null);
    // The root view keeps a reference to this binding under the R.id.fxh key.
    view.setTag(R.id.fxh, this);
    jY();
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
