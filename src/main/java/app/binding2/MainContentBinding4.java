/*
 * Concrete binding for a ConstraintLayout root holding one included binding and a FrameLayout,
 * both read from a three-slot array returned by kg. The static block builds one 53-character
 * string, then fills includedLayouts with slot 1, layout on4 and that string, and puts view id fr9
 * at slot 2 of viewsWithIds. nN, fg, fR and jY act on this binding first and then on
 * includedBinding, and hv turns a subIndex-0 report on index 0 into bit 1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class MainContentBinding4 extends IncludedImageBinding {
  public static final kg_2.cD includedLayouts = new kg_2.cD(3);
  public static final SparseIntArray viewsWithIds;
  public long dirtyFlags = -1;

  static {
    char[] charArray = new char[53];
    // Characters outside 33..127 are copied into the array unchanged.
    for (int i = 0; i < 53; i++) {
      int c = "i|xvegxcmrgpyhicegxmzmx}cmqekicqemrc{vettivc894;9:4:8".charAt(i);
      // Printable characters are rotated back within the 94-character range starting at '!'.
      if (c <= 127 && c >= 33) {
        int shifted = DB.hW(c, 33, 4, 94);
        // A negative result from hW is raised by 94 once before 33 is added back.
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      charArray[i] = (char) c;
    }
    String[] strArr = {new String(charArray)};
    includedLayouts.u(0, new int[]{1}, new int[]{R.layout.on4}, strArr);
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.fr9, 2);
  }

  public MainContentBinding4(View view, eI bindingComponent) {
    // The array from kg is read at indices 0, 1 and 2 in the private constructor, matching the
    // count of 3 passed here.
    this(view, bindingComponent, kg(bindingComponent, view, 3, includedLayouts, viewsWithIds));
  }

  private MainContentBinding4(View view, eI bindingComponent, Object[] objArr) {
    super(bindingComponent, view, (IncludedBinding) objArr[1]);
    FrameLayout frameLayout = (FrameLayout) objArr[2];
    // Link the included binding back to this containing binding.
    kg_2 included = this.includedBinding;
    // If the superclass left includedBinding null, the back-link is skipped.
    if (included != null) {
      included.sK = this;
    }
    ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
    constraintLayout.setTag(null);
    view.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void nN(LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    this.includedBinding.nN(lifecycleOwner);
  }

  @Override
  public final void fg() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Clears own bits first, then calls al() on the included binding.
    this.includedBinding.al();
  }

  @Override
  public final boolean fR() {
    // Own flags win under the lock; the included binding is asked only when this one is clean.
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (this.includedBinding.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized (this) {
      // Sets 2 for itself and then invalidates the included binding too; a following hv(0, 0, x)
      // makes it 2 | 1 = 3.
      this.dirtyFlags = 2;
    }
    this.includedBinding.jY();
    pw();
  }

  @Override
  public final boolean m3(int index, Object obj) {
    return true;
  }

  @Override
  public final boolean hv(int index, int subIndex, Object obj) {
    // Only index 0, the included binding, with subIndex 0 sets a bit; anything else returns false
    // and changes nothing.
    if (index != 0) {
      return false;
    }
    IncludedBinding changedBinding = (IncludedBinding) obj;
    if (subIndex != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    return true;
  }
}
