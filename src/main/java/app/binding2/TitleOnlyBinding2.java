/*
 * Binds a layout with a root ConstraintLayout and one TextView, and binds no variables. The mask
 * is a single bit: invalidateAll sets 0x1 and executeBindings clears it without updating any view.
 * hasPendingBindings therefore only reports whether a rebind was asked for since the last run.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;

public final class TitleOnlyBinding2 extends TitleBaseBinding2 {

  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    // The view with id ioo fills slot 1 of the two-slot array; no included layouts are passed.
    viewIdMap.put(R.id.ioo, 1);
  }

  public TitleOnlyBinding2(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }

  private TitleOnlyBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Associates the root view with this binding.
    root.setTag(R.id.fxh, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // No local field ids exist here, so every change notification returns false.
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
