/*
 * Binds a layout with three image views and two included media bindings, and binds no variables.
 * The constructor maps the view tree into six slots and sets this as each included binding's
 * mContainingBinding. hv then marks slot 0 changes as 0x1 and slot 1 changes as 0x2.
 * executeBindings only clears the mask and forwards to both included bindings. The two included
 * bindings also share invalidation, pending checks and the lifecycle owner with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class MediaControlsBinding extends ThumbnailRowBinding {

  public static final ViewDataBinding.IncludedLayouts includedLayouts =
      new ViewDataBinding.IncludedLayouts(6);
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags = -1L;

  static {
    // Slots 1 and 2 get layouts jzl and jzg, each named by a string from
    // LayoutTextCipher.ReviewConfig.decodeString. The constructor casts them to MediaInfoBinding
    // and MediaBarBinding.
    includedLayouts.u(0, new int[]{1, 2}, new int[]{R.layout.jzl, R.layout.jzg}, new String[]{LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcglexcfyffpic5==;=88:5"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcglexcfyffpic6579:99=5<")});

    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.fmu, 3);
    viewIdMap.put(R.id.fmn, 4);
    // Views fmu, fmn and fmo fill slots 3 to 5, which the constructor casts to ImageView; slot 0
    // is the root ConstraintLayout.
    viewIdMap.put(R.id.fmo, 5);
  }

  public MediaControlsBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  private MediaControlsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The base receives the slots in the order 4, 2, 5, 3, 1, not in slot order.
    super(bindingComponent, root, (ImageView) bindings[4], (MediaBarBinding) bindings[2],
        (ImageView) bindings[5], (ImageView) bindings[3], (MediaInfoBinding) bindings[1]);
    ViewDataBinding innerBinding = this.innerBinding;
    if (innerBinding != null) {
      innerBinding.mContainingBinding = this;
    }
    ViewDataBinding trailingBinding = this.trailingBinding;
    if (trailingBinding != null) {
      trailingBinding.mContainingBinding = this;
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
    // Pending work in either included binding makes this binding pending.
    if (trailingBinding.hasPendingBindings()) {
      return true;
    }
    if (innerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    trailingBinding.al();
    innerBinding.al();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0: {
        // Slot 0 goes through onProgressChanged; only field 0 is handled, and any other field
        // returns false.
        return onProgressChanged(fieldId);
      }
      case 1: {
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x2L;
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
      // 0x4 is the full-invalidation bit, above the 0x1 and 0x2 that hv sets.
      dirtyFlags = 0x4L;
    }
    trailingBinding.invalidateAll();
    innerBinding.invalidateAll();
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
    trailingBinding.setLifecycleOwner(lifecycleOwner);
    innerBinding.setLifecycleOwner(lifecycleOwner);
  }

  public final boolean onProgressChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
