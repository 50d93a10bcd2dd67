/*
 * Binds a FrameLayout holding a Lottie view and one included badge binding, with no variables of
 * its own. The constructors resolve the views, link the include back to this binding, tag the root
 * with this binding and invalidate. A change in the include's field 0 sets bit 1. jY sets bit 2
 * and invalidates the include. fg clears the bits and defers to the include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;

public final class LottieAnimationBinding extends LottieBadgeBindingBase {
  public static final androidx.databinding.kg_2.cD includes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Holds all ones until the constructor's jY call replaces it with 2.
   */
  public long mDirtyFlags = -1L;

  static {
    includes = new androidx.databinding.kg_2.cD(3);
    // Codes 33 to 127 of str go through DB.hW, get 94 added when negative, then get 33 added;
    // other codes are kept. str must hold at least 49 characters.
    char[] chars = new char[49];
    String str = "i|xvegxcmrgpyhiczmi{ctvmzexicglexcermqc58<9545;=6";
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
    // Slot 1 is the include, with layout p85.
    includes.u(0, new int[] {1}, new int[] {R.layout.p85}, new String[] {new String(chars)});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lut, 2);
  }

  public LottieAnimationBinding(View root, androidx.databinding.eI component) {
    // Requests a 3-slot array: slot 0 is the FrameLayout, slot 1 the include, and slot 2 the
    // Lottie view mapped from id lut.
    this(root, component, androidx.databinding.kg_2.kg(component, root, 3, includes, sViewsWithIds));
  }

  private LottieAnimationBinding(View root, androidx.databinding.eI component, Object[] bindings) {
    super(component, root, (BadgeContentBinding) bindings[1], (LottieAnimationView) bindings[2]);
    // The include's sK is set to this only when an include is present.
    androidx.databinding.kg_2 content = contentBinding;
    if (content != null) {
      content.sK = this;
    }
    ((FrameLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under key R.id.fxh using View.setTag(int, Object).
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    contentBinding.nN(lifecycleOwner);
  }

  /**
   * Only local field 0 with field id 0 sets bit 1; everything else returns false.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    BadgeContentBinding content = (BadgeContentBinding) object;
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
    contentBinding.al();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (contentBinding.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    contentBinding.jY();
    pw();
  }
}
