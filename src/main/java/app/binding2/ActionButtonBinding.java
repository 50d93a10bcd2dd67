/*
 * Concrete binding for the ActionBaseBinding layout. It binds no variables. The constructor maps
 * the view tree into three slots, sets itself as the included icon binding's mContainingBinding
 * and sets the starting mask. executeBindings only clears the mask under this object's lock and
 * hands off to the included binding. invalidateAll and setLifecycleOwner also pass on to the
 * included binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ActionButtonBinding extends ActionBaseBinding {

  public static final ViewDataBinding.IncludedLayouts includedLayouts =
      new ViewDataBinding.IncludedLayouts(3);
  public static final SparseIntArray viewIdMap;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, and hv
   * adds 0x1 for field 0 of local slot 0.
   */
  public long dirtyFlags = -1L;

  static {
    char[] chars = new char[46];
    for (int i = 0; i < 46; i++) {
      // Characters from 33 to 127 go through DB.hW, a negative result is raised by 94, and then 33
      // is added. Any other character is copied unchanged.
      int n = "i|xvegxcmrgpyhicpe}syxcfekcirxivcgevc=4:74845;".charAt(i);
      if (n <= 127 && n >= 33) {
        int sum = androidx.appcompat.widget.DB.hW(n, 33, 4, 94);
        if (sum < 0) {
          sum += 94;
        }
        n = sum + 33;
      }
      chars[i] = (char) n;
    }
    // Hands slot 1, layout j1j and the built string to includedLayouts.u for root index 0; the
    // constructor casts that same slot to ActionIconBinding.
    includedLayouts.u(0, new int[]{1}, new int[]{R.layout.j1j}, new String[]{new String(chars)});

    viewIdMap = new SparseIntArray();
    // The view with id fvb lands in slot 2, which the constructor casts to the Button.
    viewIdMap.put(R.id.fvb, 2);
  }

  public ActionButtonBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private ActionButtonBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ActionIconBinding) bindings[1], (Button) bindings[2]);
    ViewDataBinding contentBinding = this.contentBinding;
    if (contentBinding != null) {
      contentBinding.mContainingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Associates the root view with this binding.
    root.setTag(R.id.fxh, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included binding also counts as pending here.
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    contentBinding.al();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0: {
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }
}
