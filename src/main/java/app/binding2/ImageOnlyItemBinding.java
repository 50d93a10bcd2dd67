/*
 * Binds a layout with a single ImageView. It is taken from slot 0 of mapBindings, its tag is
 * cleared and the root is tagged under R.id.fxh. invalidateAll then sets bit 0x1 and schedules a
 * rebind, and executeBindings only clears the flags.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.syradex.lite.vibe.app.R;

public final class ImageOnlyItemBinding extends ImageOnlyBinding5  {

  /**
   * Replaced by 0x1 when the constructor calls invalidateAll; zero afterwards means no pending
   * work.
   */
  public long dirtyFlags = -1L;

  public ImageOnlyItemBinding(final View root, final DataBindingComponent bindingComponent) {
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
    // Accepts every variable id without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }
}
