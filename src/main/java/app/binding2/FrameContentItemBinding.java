/*
 * Concrete frame binding that keeps its own dirtyFlags and passes its lifecycle-owner, reset,
 * dirty-check and invalidate calls on to both child bindings, frameItem first and imageBinding
 * second. Through hv, bit 1 records a change reported by frameItem, bit 2 one reported by
 * imageBinding, and jY sets bit 4. The static block runs once per class load and fills
 * includedLayouts through u, pairing slot indices 1 and 2 with layouts p2i and p2g and two
 * strings.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class FrameContentItemBinding extends FrameContentBinding {
  public static final kg_2.cD includedLayouts = new kg_2.cD(3);
  public long dirtyFlags;

  static {
    String[] strArr = {StringTable.decode("i|xvegxcmrgpyhicpe}syxcvigsqqirhcpmzicvssqctstcferrivc5<=8=55<;;"),
        StringTable.decode("i|xvegxcmrgpyhicpe}syxcvigsqqirhcpmzicvssqctstcferrivc5=;=7=6589")};
    includedLayouts.u(0, new int[]{1, 2}, new int[]{R.layout.p2i, R.layout.p2g}, strArr);
  }

  public FrameContentItemBinding(Object obj, View view, ImageOnlyBindingBase imageOnlyBindingBase, FrameLayout frameLayout, BaseTextBinding3 baseTextBinding3) {
    super(obj, view, imageOnlyBindingBase, frameLayout, baseTextBinding3);
  }

  @Override
  public final void nN(LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    // Children get the same owner only after the base call has run.
    this.frameItem.nN(lifecycleOwner);
    this.imageBinding.nN(lifecycleOwner);
  }

  @Override
  public final void fg() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    this.frameItem.al();
    this.imageBinding.al();
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
      // Own flags are checked under the lock first; the children are asked only when this binding
      // is clean, and the first dirty one ends the check.
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (this.frameItem.fR()) {
      return true;
    }
    if (this.imageBinding.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized (this) {
      // Replaces any pending bits with 4, and later hv calls add to it: hv(1, 0, x) after jY
      // leaves 4 | 2 = 6.
      this.dirtyFlags = 4;
    }
    this.frameItem.jY();
    this.imageBinding.jY();
    pw();
  }

  @Override
  public final boolean m3(int index, Object obj) {
    return true;
  }

  public final boolean onFrameItemChange(int index) {
    if (index != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    return true;
  }

  @Override
  public final boolean hv(int index, int subIndex, Object obj) {
    // Index 0 is frameItem and index 1 is imageBinding; any other index, or a nonzero subIndex, is
    // left unmarked and returns false.
    if (index == 0) {
      BaseTextBinding3 changedFrameItem = (BaseTextBinding3) obj;
      return onFrameItemChange(subIndex);
    }
    if (index != 1) {
      return false;
    }
    ImageOnlyBindingBase changedImageBinding = (ImageOnlyBindingBase) obj;
    if (subIndex != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    return true;
  }
}
