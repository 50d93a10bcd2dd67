/*
 * Binds a LinearLayout holding one included TextViewBinding2 and a UserItemView found by id
 * R.id.oat. It takes no variables: fg only clears its flags and calls al on the include, while hv
 * marks a bit when the include reports field 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.view.UserItemView;

public final class UserItemListBinding extends UserItemIncludeBinding {

  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(3);
  public static final SparseIntArray sViewsWithIds;
  /**
   * Bits are 0x1 for an include field 0 change and 0x2 for a full rebind from jY.
   */
  public long dirtyFlags = -1L;

  static {
    // The included layout's tag is stored with its printable characters shifted.
    char[] chars = new char[43];
    for (int i = 0; i < 43; i++) {
      int c = "i|xvegxcmrgpyhicmxiqcvssqcmrzmxic5<<:=;9876".charAt(i);
      if (c <= 127 && c >= 33) {
        // The value from hW is lifted by 94 if negative and then offset by 33; characters outside
        // 33..127 are copied unchanged.
        int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    String[] layoutNames = {new String(chars)};
    sIncludes.u(0, new int[]{1}, new int[]{R.layout.jy8}, layoutNames);
    sViewsWithIds = new SparseIntArray();
    // Slot 2 of the bindings array is the UserItemView with this id, matching the cast in the
    // constructor.
    sViewsWithIds.put(R.id.oat, 2);
  }

  public UserItemListBinding(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UserItemListBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextViewBinding2) bindings[1], (UserItemView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    androidx.databinding.kg_2 included = itemBinding;
    if (included != null) {
      included.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void fg() {
    // With no variables there is nothing to recompute; clearing the flags under the lock lets fR
    // report false once the include is also clean.
    synchronized(this) {
        dirtyFlags = 0L;
    }
    itemBinding.al();
  }

  @Override
  public final void nN(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    itemBinding.nN(lifecycleOwner);
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    if (itemBinding.fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    itemBinding.jY();
    pw();
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object observable) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    TextViewBinding2 binding = (TextViewBinding2) observable;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean m3(final int variableId, final Object variable) {
    var variableSet = true;
    // Every variable id is accepted and the value discarded, since this binding holds no
    // variables.
    return variableSet;
  }
}
