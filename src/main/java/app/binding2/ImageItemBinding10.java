/*
 * Binds a layout with one ImageView. The constructor casts slot 0 of mapBindings to ImageView,
 * clears that view's tag, tags the root under R.id.fxh and calls invalidateAll, which sets bit 0x1
 * and requests a rebind. executeBindings only resets the flags to zero.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.syradex.lite.vibe.app.R;

public final class ImageItemBinding10 extends ImageBinding6  {

  /**
   * -1 from the initializer, then 0x1 once the constructor's invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  public ImageItemBinding10(final View root, final DataBindingComponent bindingComponent) {
    super(bindingComponent, root, (ImageView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.imageView.setTag(null);
    root.setTag(R.id.fxh, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // True for any id; nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
