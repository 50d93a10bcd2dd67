/*
 * Concrete banner binding with two included bindings, a header and a detail, plus a root layout
 * and a text view found by id. mapBindings fills a six-slot array, which the constructor casts and
 * passes up before linking both includes back to this binding. Change reports set bits in
 * mDirtyFlags through hv. Invalidation, pending checks, lifecycle updates and execution visit
 * headerBinding first, then detailBinding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class VipBannerBinding extends BaseTextBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // ReviewConfig.Decoder.decodeString produces these names at class load, one per included slot,
    // in the order of the slot and layout-id arrays.
    String[] layouts = new String[] {ReviewConfig.Decoder.decodeString("i|xvegxcmrgpyhichmepskcqsri}cqeomrkcvigimzic7=<<4676="), ReviewConfig.Decoder.decodeString("i|xvegxcmrgpyhichmepskcqsri}cqeomrkcvigimzic:=7;=86;9")};
    // Slots 2 and 3 named here are the ones the constructor casts to HeaderBaseBinding and
    // InnerBinding.
    sIncludes.u(1, 
        new int[] {2,3},
        new int[] {R.layout.j3a,R.layout.j38},
        layouts);
    // R.id.fm9 fills slot 5, which the constructor casts to TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ijr, 4);
    sViewsWithIds.put(R.id.fm9, 5);
  }

  public VipBannerBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private VipBannerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 0 is the root ConstraintLayout, whose tag is cleared below, and slot 1 is a
    // ConstraintLayout that is passed to the base class.
    super(bindingComponent, root, (TextView) bindings[5], (HeaderBaseBinding) bindings[2],
        (ConstraintLayout) bindings[1], (InnerBinding) bindings[3]);
    ViewDataBinding header = this.headerBinding;
    if (header != null) {
      header.mContainingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.rootLayout.setTag(null);
    ViewDataBinding inner = this.detailBinding;
    if (inner != null) {
      inner.mContainingBinding = this;
    }
    root.setTag(R.id.fxh, this);
    // Runs last, after every field and child link is set, because it touches headerBinding and
    // detailBinding.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x4 alone, the one bit neither onChange method sets.
        mDirtyFlags = 0x4L;
    }
    headerBinding.invalidateAll();
    detailBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Own flags are read under the lock. The includes are checked afterwards, outside the lock,
    // header first.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (detailBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    detailBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // Only fieldId 0 marks a change: hv(0, 0, x) sets 0x1 and hv(1, 0, header) sets 0x2, each
    // returning true. After invalidateAll, both together leave the flags at 0x7. Any other pair
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeRoot(fieldId);
      case 1 :
        return onChangeHeader((HeaderBaseBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeRoot(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHeader(HeaderBaseBinding object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing before the includes run keeps any bit set by a change reported during their
      // execution.
      mDirtyFlags = 0;
    }
    headerBinding.al();
    detailBinding.al();
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): detailBinding
      flag 1 (0x2L): headerBinding
      flag 2 (0x4L): null
    flag mapping end*/
}
