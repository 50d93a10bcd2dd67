/*
 * Concrete binding for the random match layout with no bound variables. It has three slots: the
 * root FrameLayout, one included image wall layout and a RandomMatchView found by view id. Its
 * update pass only clears the flags and lets the include run its own pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.widget.RandomMatchView;

public final class RandomMatchIncludeBinding extends RandomMatchBaseBinding {
  public static  final androidx.databinding.kg_2.cD INCLUDES =
      new androidx.databinding.kg_2.cD(3);
  public static  final SparseIntArray VIEW_IDS;
  static {
    // shift every printable character of the encoded descriptor
    char[] desc2 = new char[51];
    // A character in the range 33 to 127 goes through hW with 33, 4 and 94; a negative result is
    // wrapped by adding 94, then 33 is added back. Any other character is copied unchanged.
    for(int x = 0; x < 51; x++) {
      int val = "i|xvegxcmrgpyhicjvekqirxcxefcglsswicmqekic=8=57=:95".charAt(x);
      if (val <= 127 && val >= 33) {
        int shifted = androidx.appcompat.widget.DB.hW(val, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        val = shifted + 33;
      }
      desc2[x] = (char) val;
    }
    final String[] descriptors = new String[]{new String(desc2)};

    final int[] indexes =     new int[]{1}
    ;

    final int[] layoutIds =     new int[]{R.layout.jfs}
    ;

    // Registers the single include at slot 1 under group 0; the constructor's cast of objs[1]
    // relies on it.
    INCLUDES.u(0, indexes, layoutIds, descriptors);
    VIEW_IDS = new SparseIntArray();
    // The view with id o51 lands in slot 2, which the constructor casts to RandomMatchView.
    VIEW_IDS.put(R.id.o51, 2);
  }

  public long dirtyFlags = -1;

  public RandomMatchIncludeBinding(View rootLayout, androidx.databinding.eI component)
  { this(rootLayout,component, androidx.databinding.kg_2.kg(component, rootLayout, 3, INCLUDES, VIEW_IDS));
  }

  private RandomMatchIncludeBinding(View rootLayout, androidx.databinding.eI component, Object[]  objs) {
    super(component, rootLayout, (app.binding2.ImageWallLayoutBinding) objs[1]
      , (RandomMatchView) objs[2]
      );
    if (this.includedBinding != null) {
      this.includedBinding.sK = this;
    }
    ((FrameLayout) objs[0]).setTag(null);
    rootLayout.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean fR() {
  synchronized(this)  {
        if (dirtyFlags != 0) {
          return true;
        }
      }
    if (includedBinding.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    // There are no variables to turn into view values, so clearing the bits is the whole local
    // pass.
    synchronized(this) {
      dirtyFlags = 0;
    }
    this.includedBinding.al();
  }
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // Only slot 0, the include, is watched; field id 0 there sets bit 0x1, and anything else
    // returns false.
    if (localFieldId != 0) {
      return false;
    }
    app.binding2.ImageWallLayoutBinding binding = (app.binding2.ImageWallLayoutBinding) object;
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }


  @Override
  public final void jY() {
    synchronized(this) {
        // Replaces the bits with 0x2 before resetting the include and asking for a rebind.
        dirtyFlags = 0x2L;
    }
    includedBinding.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    this.includedBinding.nN(lifecycleOwner);
  }
}
