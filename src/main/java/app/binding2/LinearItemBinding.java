/*
 * Concrete TextHolderBinding2 for a LinearLayout holding a TextView and an included
 * TextHolderBinding3. It binds no values of its own. The public constructor passes 3 and the
 * static tables to kg. The private one unpacks the result, links the sub-binding back, tags the
 * root and calls jY. From then on jY, fR, fg and nN also reach subBinding after handling the local
 * bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class LinearItemBinding extends TextHolderBinding2 {
  public static final androidx.databinding.kg_2.cD sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.kg_2.cD(3);
    // shift each printable character to decode the string below
    char[] chars = new char[40];
    for (int i = 0; i < 40; i++) {
      int charAt = "i|xvegxcmrgpyhicmxiqctvsqsxmsrc887<757<;".charAt(i);
      if (charAt <= 127 && charAt >= 33) {
        int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        charAt = shifted + 33;
      }
      chars[i] = (char) charAt;
    }
    String[] includeNames = {new String(chars)};
    // The 1 here and the 2 below match the private constructor's casts: bindings[1] is the
    // included TextHolderBinding3 and bindings[2] is the TextView.
    sIncludes.u(0, new int[] {1}, new int[] {R.layout.jsu}, includeNames);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ijf, 2);
  }

  // dirty flag
  public long dirtyFlags = -1L;

  public LinearItemBinding(View root, androidx.databinding.eI component) {
    this(component, root, kg(component, root, 3, sIncludes, sViewsWithIds));
  }
  private LinearItemBinding(androidx.databinding.eI component, View root, Object[] bindings) {
    super(component, (View) root, (TextView) bindings[2], (TextHolderBinding3) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // subBinding is a superclass field; when it is non-null, its sK is pointed back at this
    // binding.
    androidx.databinding.kg_2 subBinding = this.subBinding;
    if (subBinding != null) {
        subBinding.sK = this;
    }
    // Storing the binding under R.id.fxh lets code holding only the root view get it back with
    // getTag(R.id.fxh).
    root.setTag(R.id.fxh, (Object) this);
    // This runs after the -1L field initializer, so dirtyFlags ends as 0x2, and the sub-binding is
    // reset as well.
    jY();
  }
  @Override
  public final void fg() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // No view is bound at this level, so clearing the flags and handing off to subBinding.al() is
    // all the work.
    subBinding.al();
  }
  @Override
  public final void jY() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    subBinding.jY();
    pw();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (subBinding.fR()) {
        return true;
    }
    return false;
  }

  private boolean onChangeItem(TextHolderBinding3 Item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((TextHolderBinding3) object, fieldId);
    }
    return false;
  }
  @Override
  public final boolean m3(int variableId, Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    subBinding.nN(lifecycleOwner);
  }
}
