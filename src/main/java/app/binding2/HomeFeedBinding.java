/*
 * Concrete binding for a feed layout with four included bindings (header, badge, footer and
 * layout) and several views found by id. mapBindings fills a ten-slot array, and the constructor
 * casts each slot for the base class, links every include back to this binding and invalidates.
 * Observed changes set one of four bits in mDirtyFlags through hv. Every invalidation, pending
 * check, lifecycle update and execution visits the includes in the order header, badge, footer,
 * layout.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class HomeFeedBinding extends BaseItemBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // There are two groups of includes. Under index 0 are slots 3, 4 and 5, which the constructor
    // casts to the badge, footer and layout bindings; under index 1 is slot 2, which it casts to
    // the header binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // ReviewConfig.Decoder.decodeString produces each name at class load, listed in the same order
    // as its slot and layout-id arrays.
    String[] rootLayouts = new String[] {ReviewConfig.Decoder.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc56;664;:47"), ReviewConfig.Decoder.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc59=9:57895"), ReviewConfig.Decoder.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc559:8:844")};
    sIncludes.u(0, 
        new int[] {3,4,5},
        new int[] {R.layout.ou_,R.layout.oud,R.layout.ou7},
        rootLayouts);
    String[] nestedLayouts = new String[] {ReviewConfig.Decoder.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc7;96;9<<9")};
    sIncludes.u(1, 
        new int[] {2},
        new int[] {R.layout.oui},
        nestedLayouts);
    // The views found by id fill slots 6 to 9, which the constructor casts to TextView, ImageView,
    // RecyclerView and TextView in that order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.i1o, 6);
    sViewsWithIds.put(R.id.li9, 7);
    sViewsWithIds.put(R.id.iap, 8);
    sViewsWithIds.put(R.id.ik4, 9);
  }

  public HomeFeedBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 0 is the root ConstraintLayout, whose tag is cleared below, and slot 1 is a
   * ConstraintLayout that is passed to the base class.
   */
  private HomeFeedBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (FeedLayoutBinding) bindings[5], (FeedHeaderBinding) bindings[2],
        (ImageView) bindings[7], (RecyclerView) bindings[8], (ConstraintLayout) bindings[1],
        (FeedFooterBinding) bindings[4], (FeedBadgeBinding) bindings[3], (TextView) bindings[9],
        (TextView) bindings[6]);
    ViewDataBinding layout = this.includedLayout;
    if (layout != null) {
      layout.mContainingBinding = this;
    }
    ViewDataBinding header = this.includedHeader;
    if (header != null) {
      header.mContainingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.contentLayout.setTag(null);
    ViewDataBinding footer = this.includedFooter;
    if (footer != null) {
      footer.mContainingBinding = this;
    }
    ViewDataBinding badge = this.includedBadge;
    if (badge != null) {
      badge.mContainingBinding = this;
    }
    // Runs after all four includes are linked and before invalidateAll, which calls into each
    // include.
    root.setTag(R.id.fxh, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x10 alone, the bit above the four bits that the onChange
        // methods set.
        mDirtyFlags = 0x10L;
    }
    includedHeader.invalidateAll();
    includedBadge.invalidateAll();
    includedFooter.invalidateAll();
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Own flags are checked under the lock. The includes are asked afterwards, outside the lock,
    // and the check stops at the first one with pending work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedHeader.hasPendingBindings()) {
        return true;
    }
    if (includedBadge.hasPendingBindings()) {
        return true;
    }
    if (includedFooter.hasPendingBindings()) {
        return true;
    }
    if (includedLayout.hasPendingBindings()) {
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
    includedHeader.setLifecycleOwner(lifecycleOwner);
    includedBadge.setLifecycleOwner(lifecycleOwner);
    includedFooter.setLifecycleOwner(lifecycleOwner);
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // Each localFieldId from 0 to 3 maps to one bit (0x1, 0x2, 0x4 or 0x8), and only fieldId 0
    // sets it. For example, after invalidateAll, hv(3, 0, badge) turns the flags into 0x18 and
    // returns true.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle(fieldId);
      case 1 :
        return onChangeList(fieldId);
      case 2 :
        return onChangeRoot(fieldId);
      case 3 :
        return onChangeBadge((FeedBadgeBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTitle(int fieldId) {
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
  public final boolean onChangeList(int fieldId) {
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
  public final boolean onChangeRoot(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeBadge(FeedBadgeBinding object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Resetting before the includes run keeps any bit set by a change reported during their
    // execution.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    includedHeader.al();
    includedBadge.al();
    includedFooter.al();
    includedLayout.al();
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includedFooter
      flag 1 (0x2L): includedHeader
      flag 2 (0x4L): includedLayout
      flag 3 (0x8L): includedBadge
      flag 4 (0x10L): null
    flag mapping end*/
}
