/*
 * A concrete binding for the relationship effect layout declared by LiveSvgBaseBinding, with no
 * variables of its own. The public constructor maps the root's views into an eleven-slot array and
 * passes the slots to the base class. It then links the five include bindings back to this binding
 * and tags the root with it. After that, invalidation, pending checks, bind passes and the
 * lifecycle owner are forwarded to the five includes, and the dirty bits only record that a pass
 * is due.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import strings.StringTable;

public final class LiveRoomEffectBinding extends LiveSvgBaseBinding {
  /**
   * Slot 0 is the root ConstraintLayout, slots 1 to 5 are the includes listed below, and slots 6
   * to 10 are the views in sparseIds. The count 11 must match the one given to mapBindings.
   */
  public static final IncludedLayouts includedLayouts = new IncludedLayouts(11);
  public static final SparseIntArray sparseIds;
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll assigns 0x20.
   */
  public long dirtyFlags = -1L;
  static {
    // The three arrays run in parallel. For example, slot 1 pairs with R.layout.ji6 and is cast to
    // RelationHeadBinding in the constructor, so changing one entry means changing the matching
    // cast too.
    includedLayouts.u(0, new int[] {1, 2, 3, 4, 5}, new int[] {R.layout.ji6, R.layout.jcw, R.layout.ji3, R.layout.jc0, R.layout.ji2}, new String[] {StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexictvizmi{c648<<:=<54"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexictvizmi{c584:44:=<7"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexictvizmi{c8;6965;7"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexictvizmi{c544=678755"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexictvizmi{c5==9965<47")});
    sparseIds = new SparseIntArray();
    // Each id maps to a slot that the constructor casts. For example, R.id.l9g goes to slot 7,
    // which becomes ivSendKer, and R.id.isf goes to slot 10, which becomes ivForkHang.
    sparseIds.put(R.id.lgs, 6);
    sparseIds.put(R.id.l9g, 7);
    sparseIds.put(R.id.i1k, 8);
    sparseIds.put(R.id.imo, 9);
    sparseIds.put(R.id.isf, 10);
  }
  public LiveRoomEffectBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sparseIds));
  }
  private LiveRoomEffectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RelationSvgaBinding) bindings[5], (PlainBinding) bindings[2], (RelationHeadBinding) bindings[1], (ImageView) bindings[7], (ImageView) bindings[6], (TextView) bindings[9], (RelationNameBinding) bindings[4], (RelationHintBinding) bindings[3], (TextView) bindings[10], (TextView) bindings[8]);
    if (this.layoutBase != null) {
      this.layoutBase.mContainingBinding = this;
    }
    if (this.layoutFootInMl != null) {
      this.layoutFootInMl.mContainingBinding = this;
    }
    if (this.layoutHeadKerInMl != null) {
      this.layoutHeadKerInMl.mContainingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    if (this.layoutRelationName != null) {
      this.layoutRelationName.mContainingBinding = this;
    }
    if (this.fourOfOverlayUnwantedHintingCompletion != null) {
      this.fourOfOverlayUnwantedHintingCompletion.mContainingBinding = this;
    }
    ((View) root).setTag(R.id.fxh, this);
    // This runs last, after the fields are set and the includes linked, because it calls into
    // every include.
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    // No variables are bound here, so a pass only clears the flags and then calls al on each
    // include in a fixed order.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    this.layoutHeadKerInMl.al();
    this.layoutFootInMl.al();
    this.fourOfOverlayUnwantedHintingCompletion.al();
    this.layoutRelationName.al();
    this.layoutBase.al();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.layoutHeadKerInMl.hasPendingBindings()) {
      return true;
    }
    if (this.layoutFootInMl.hasPendingBindings()) {
      return true;
    }
    if (this.fourOfOverlayUnwantedHintingCompletion.hasPendingBindings()) {
      return true;
    }
    if (this.layoutRelationName.hasPendingBindings()) {
      return true;
    }
    if (this.layoutBase.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x20 is distinct from the five change bits, 0x1 to 0x10, that hv sets.
        dirtyFlags = 0x20L;
    }
    this.layoutHeadKerInMl.invalidateAll();
    this.layoutFootInMl.invalidateAll();
    this.fourOfOverlayUnwantedHintingCompletion.invalidateAll();
    this.layoutRelationName.invalidateAll();
    this.layoutBase.invalidateAll();
    requestRebind();
  }
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // Each local field id from 0 to 4 sets its own bit, 0x1 to 0x10, when fieldId is 0; any other
    // fieldId returns false and leaves the flags alone.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutHeadKerInMl(fieldId);
      case 1 :
        return onChangeFourOfOverlayUnwantedHintingCompletion(fieldId);
      case 2 :
        return onChangeLayoutBase(fieldId);
      case 3 :
        return onChangeLayoutRelationName(fieldId);
      case 4 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
    }
    return false;
  }
  public final boolean onChangeLayoutHeadKerInMl(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFourOfOverlayUnwantedHintingCompletion(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLayoutBase(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLayoutRelationName(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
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
    this.layoutHeadKerInMl.setLifecycleOwner(lifecycleOwner);
    this.layoutFootInMl.setLifecycleOwner(lifecycleOwner);
    this.fourOfOverlayUnwantedHintingCompletion.setLifecycleOwner(lifecycleOwner);
    this.layoutRelationName.setLifecycleOwner(lifecycleOwner);
    this.layoutBase.setLifecycleOwner(lifecycleOwner);
  }
}
