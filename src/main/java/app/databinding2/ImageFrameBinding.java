/*
 * Binds a frame layout holding a background image, with no variables and no observed fields. Its
 * only state is mDirtyFlags, which jY sets to 1 and fg clears without writing any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;

public final class ImageFrameBinding extends ImageFrameBindingBase2 {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // View id l_g maps to slot 1.
    sViewsWithIds.put(R.id.l_g, 1);
  }

  public ImageFrameBinding(Object bindingComponent, View root,
      ImageView backgroundImage, FrameLayout frameLayout) {
    super(bindingComponent, root, backgroundImage, frameLayout);
  }

  /**
   * Returns true for any variable id and ignores the value.
   */
  @Override
  public final boolean m3(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void fg() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  /**
   * Reports pending work exactly when a dirty bit is set.
   */
  @Override
  public final boolean fR() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    pw();
  }
}
