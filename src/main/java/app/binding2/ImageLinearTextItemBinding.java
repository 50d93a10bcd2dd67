/*
 * Concrete binding over ImageLinearTextBinding with a static viewsWithIds table and a dirtyFlags
 * word that jY sets to 1 and fg clears, both under this object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public final class ImageLinearTextItemBinding extends ImageLinearTextBinding {
  public static final SparseIntArray viewsWithIds;
  public long dirtyFlags;

  static {
    // Built once per class load and shared by all instances; it maps view id lb6 to 1 and iln to
    // 2.
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.lb6, 1);
    sparseIntArray.put(R.id.iln, 2);
  }

  public ImageLinearTextItemBinding(Object obj, View view, ImageView imageView, LinearLayout linearLayout, DtTextView dtTextView) {
    super(obj, view, imageView, linearLayout, dtTextView);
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
    // Returns true for any index and any object.
    return true;
  }

  @Override
  public final boolean hv(int index, int subIndex, Object obj) {
    // Every change report is answered with false and leaves dirtyFlags as it is.
    return false;
  }
}
