/*
 * Binds a LinearLayout root that includes a child layout bound by a LinearLayoutBinding. A static
 * block builds a name string and registers the include in sIncludes. The constructor passes
 * sIncludes to mapBindings, so slot 0 is the LinearLayout and slot 1 is the child binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the child, so refreshes,
 * pending checks and lifecycle cover both.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class NestedLayoutBinding extends ChildLayoutBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
  static {
    // Shifts each printable character back by 37 places, then registers the include at index 1
    char[] chars = new char[55];
    {
      String str = "i|xvegxcmrgpyhichmepskcxverwjivcfierwcxsckiqwc<8==45<5=";
      // The bound of 55 must match both the array size and the string length; a larger bound
      // throws StringIndexOutOfBoundsException.
      for (int i = 0; i < 55; i++) {
        int c = (int) str.charAt(i);
        // Characters outside 33..127 are copied unchanged.
        if (c <= 127 && c >= 33) {
          c -= 37;
          c %= 94;
          // Java's % keeps the dividend's sign, so a negative result is lifted into 0..93 before
          // 33 is added; c = 33 gives -4, then 90, then 123.
          if (c < 0) {
            c += 94;
          }
          c += 33;
        }
        chars[i] = (char) c;
      }
    }
    sIncludes.u(0, new int[] {1}, new int[] {R.layout.ja9}, new String[] {new String(chars)});
  }

  public long dirtyFlags = -1L;

  public NestedLayoutBinding(final View root, final DataBindingComponent bindingComponent) {
    // With sIncludes and 2 slots, mapBindings puts the included child's binding in slot 1 instead
    // of a view.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 2, sIncludes, null));
  }
  private NestedLayoutBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0]
        , (LinearLayoutBinding) bindings[1]
        );
    this.layoutView.setTag(null);
    if (this.childBinding != null) {
        this.childBinding.sK = this;
    }
    root.setTag(R.id.fxh, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full refresh also covers the included layout.
    childBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here even when this binding's own flags are
    // zero.
    if (childBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on so the child follows the same lifecycle.
    childBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
    // Local field 0 is the child binding, the one local field that ChildLayoutBinding declares.
    switch (localFieldId) {
      case 0 :
        return onChangeChildBinding((LinearLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChildBinding(LinearLayoutBinding binding, int fieldId) {
    switch (fieldId) {
      // Field id 0 sets bit 0x1 and returns true; any other field id leaves the flags alone and
      // returns false.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    childBinding.al();
  }
}
