/*
 * Binds a layout over ImageFrameBindingBase that has no variables or observed fields. It only
 * keeps a dirty flag that jY sets to 1 and fg clears without touching views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;

public final class ImageFrameLayoutBinding extends ImageFrameBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // View id ibp maps to slot 1.
    sViewsWithIds.put(R.id.ibp, 1);
  }

  public ImageFrameLayoutBinding(Object bindingComponent, View root,
      ImageView backgroundImage, FrameLayout frameLayout) {
    super(bindingComponent, root, backgroundImage, frameLayout);
  }

  /**
   * Accepts every variable id, so callers get true even though nothing is stored.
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

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * Sets the single bit, then calls pw().
   */
  @Override
  public final void jY() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    pw();
  }
}
