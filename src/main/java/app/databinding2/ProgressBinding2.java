/*
 * Binds a loading layout: a ConstraintLayout with a ProgressBar, a TextView and one included icon
 * binding. It has no variables. Bit 1 marks a change in the include's field 0 and bit 2 a full
 * invalidation; fg clears both before deferring to the include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ProgressBinding2 extends LoadingBaseBinding {
  public static final androidx.databinding.kg_2.cD includes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    includes = new androidx.databinding.kg_2.cD(4);
    // Builds the include's name from str. Codes 33 to 127 are mapped through DB.hW, get 94 added
    // if negative, then get 33 added; other codes pass through. str must hold at least 48
    // characters or charAt throws.
    char[] chars = new char[48];
    String str = "i|xvegxcmrgpyhiczmi{cvssqcerglsvcxewoc5=88496795";
    for (int i = 0; i < chars.length; ++i) {
      int codePoint = str.charAt(i);
      if (codePoint <= 127 && codePoint >= 33) {
        int spin = androidx.appcompat.widget.DB.hW(codePoint, 33, 4, 94);
        if (spin < 0) {
          spin += 94;
        }
        codePoint = spin + 33;
      }
      chars[i] = (char) codePoint;
    }
    // Slot 1 holds the include, with layout p8a.
    includes.u(0, new int[] {1}, new int[] {R.layout.p8a}, new String[] {new String(chars)});
    sViewsWithIds = new SparseIntArray();
    // i6z maps to slot 2 and i3_ to slot 3.
    sViewsWithIds.put(R.id.i6z, 2);
    sViewsWithIds.put(R.id.i3_, 3);
  }

  public ProgressBinding2(Object bindingComponent, View root,
      ConstraintLayout rootLayout, LoadingIconBinding include, ProgressBar progressBar, TextView
          loadingText) {
    super(bindingComponent, root, rootLayout, include, progressBar, loadingText);
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    return true;
  }

  /**
   * Passes the owner to the superclass first, then to the include.
   */
  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    includeBinding.nN(lifecycleOwner);
  }

  /**
   * Only local field 0 with field id 0 sets bit 1 and returns true.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    LoadingIconBinding include = (LoadingIconBinding) object;
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void fg() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
    includeBinding.al();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (includeBinding.fR()) {
      return true;
    }
    return false;
  }

  /**
   * Invalidates this binding and then the include before calling pw().
   */
  @Override
  public final void jY() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    includeBinding.jY();
    pw();
  }
}
