/*
 * Binds a layout gathered into four slots, where slot 1 is an included FooterBinding8 and slot 3
 * an ImageView, and tracks changes in a long bit mask. The static block fills sIncludes and
 * sViewsWithIds. The public constructor hands both to kg_2.kg to collect the views into an array,
 * and the private constructor casts array slots into the superclass fields, points the include's
 * sK at this binding and calls jY. After that, jY sets the mask to 2, hv ors in bit 1 when the
 * include reports field 0, and fg clears it; fR, fg, jY and nN also reach the include.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class BannerBinding extends IconGridBinding {
  /**
   * Sized 4, the same count passed to kg_2.kg; its entry 0 lists include slot 1 with layout
   * R.layout.j3t.
   */
  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(4);

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; the constructor's jY call replaces it with 2 before the object is
   * returned.
   */
  public long mDirtyFlags = -1L;

  static {
    // Shifts each printable ASCII character within the range 33..126
    char[] chars = new char[51];
    // Builds the 51-character string handed to sIncludes as the include's layout name; characters
    // outside 33..127 are copied unchanged.
    for (int i = 0; i < 51; i++) {
      int c = "i|xvegxcmrgpyhichmepskcri{czivwmsrcythexic85:;4<:94".charAt(i);
      if (c <= 127 && c >= 33) {
        int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
        // Keeps the final character at or above 33 when hW returns a value from -94 to -1.
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    String[] layouts = {new String(chars)};
    sIncludes.u(0, new int[] {1}, new int[] {R.layout.j3t}, layouts);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flr, 2);
    sViewsWithIds.put(R.id.leq, 3);
  }

  public BannerBinding(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent,
        androidx.databinding.kg_2.kg(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BannerBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root
        , (FooterBinding8) bindings[1]
        , (ImageView) bindings[3]
        );
    androidx.databinding.kg_2 layoutBinding = footerBinding;
    if (layoutBinding != null) {
      layoutBinding.sK = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Own bits are checked first and the include afterwards, outside the lock, so a cleared mask
    // still reports true while the FooterBinding8 does.
    if (footerBinding.fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
    // The mask is cleared without testing any bit, so no view is updated here; the only other work
    // is the include's al call.
    footerBinding.al();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    // Only local field id 0, the FooterBinding8 include, is handled; any other id returns false
    // without touching the mask.
    if (localFieldId != 0) {
        return false;
    }
    FooterBinding8 content = (FooterBinding8) object;
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 1L;
            changed = true;
        }
    }
    return changed;
  }

  @Override
  public final void jY() {
    synchronized (this) {
            mDirtyFlags = 2L;
    }
    footerBinding.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    // Accepts every variable id and ignores the value.
    return true;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner owner) {
    super.nN(owner);
    footerBinding.nN(owner);
  }
}
