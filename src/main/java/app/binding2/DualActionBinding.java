/*
 * Concrete binding for a layout with two nested ConstraintLayouts and two included bindings, built
 * from a six-slot array that mapBindings fills. The constructor links both includes back to this
 * binding, stores itself on the root view and invalidates. Change reports reach hv and set bits in
 * mDirtyFlags. executeBindings clears every bit and then passes the work on to both includes.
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

/**
 * Concrete binding with two included bindings. Invalidation, pending checks, lifecycle owner and
 * execution always visit footerInclude before headerInclude.
 */
public final class DualActionBinding extends HeaderRowBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // ReviewConfig.Decoder.decodeString produces both names at class load, one per included slot,
    // in the same order as the slot and layout-id arrays below.
    String[] layouts = new String[] {ReviewConfig.Decoder.decodeString("i|xvegxcmrgpyhichmepskcsjjpmricepivxc585<64<987"), ReviewConfig.Decoder.decodeString("i|xvegxcmrgpyhichmepskcsjjpmricepivxc564=4;9<:9")};
    // Slots 2 and 3 are the ones the constructor casts to StatusBinding3 and CounterBinding3.
    sIncludes.u(1, 
        new int[] {2,3},
        new int[] {R.layout.j3u,R.layout.j3o},
        layouts);
    // Ids R.id.irf and R.id.irc fill slots 4 and 5, which the constructor casts to TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.irf, 4);
    sViewsWithIds.put(R.id.irc, 5);
  }

  public DualActionBinding(View root, DataBindingComponent bindingComponent) {
    // The count of 6 covers slots 0 and 1 (the two ConstraintLayouts whose tags are cleared),
    // slots 2 and 3 (the includes) and slots 4 and 5 (the views found by id).
    this(root, bindingComponent, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DualActionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[5], (CounterBinding3) bindings[3],
        (TextView) bindings[4], (StatusBinding3) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    ViewDataBinding header = this.headerInclude;
    if (header != null) {
      header.mContainingBinding = this;
    }
    ViewDataBinding footer = this.footerInclude;
    if (footer != null) {
      footer.mContainingBinding = this;
    }
    // Stores this binding on the root view under the key R.id.fxh. This happens after both
    // includes are linked and before invalidateAll calls into them.
    root.setTag(R.id.fxh, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with bit 0x4 alone, which neither onChange method sets.
        mDirtyFlags = 0x4L;
    }
    footerInclude.invalidateAll();
    headerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (footerInclude.hasPendingBindings()) {
        return true;
    }
    if (headerInclude.hasPendingBindings()) {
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
    footerInclude.setLifecycleOwner(lifecycleOwner);
    headerInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // localFieldId 0 maps to bit 0x1 and localFieldId 1 to bit 0x2, and each bit is set only when
    // fieldId is 0. For example, hv(1, 0, counter) sets 0x2 and returns true, while hv(1, 3,
    // counter) and hv(2, 0, x) return false.
    switch (localFieldId) {
      case 0 :
        return onChangeRoot(fieldId);
      case 1 :
        return onChangeFooter((CounterBinding3) object, fieldId);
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
  private boolean onChangeFooter(CounterBinding3 object, int fieldId) {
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
    // Clearing first means that a change reported while the includes run sets a bit that survives
    // for the next pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    footerInclude.al();
    headerInclude.al();
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): footerInclude
      flag 1 (0x2L): headerInclude
      flag 2 (0x4L): null
    flag mapping end*/
}
