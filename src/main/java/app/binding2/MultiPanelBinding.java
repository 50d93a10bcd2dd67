/*
 * Binding for a 14-slot layout whose slots hold a root ConstraintLayout, a LinearLayout, six
 * nested bindings and six plain views, all read from the array kg builds with the two static
 * tables. Its dirtyFlags is a bit mask: hv sets bits 0x1 to 0x20 for local field ids 0 to 5 when
 * fieldId is 0, and jY sets 0x40. fg, jY, fR and nN each handle the parent first and then all six
 * children in one fixed order, footer first and rating last.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class MultiPanelBinding extends ExpandedBindingBase {

  public static final androidx.databinding.kg_2.cD sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.kg_2.cD(14);
    // The first u call pairs slots 2, 3, 6 and 7 with four layouts and four strings, and the
    // second pairs slots 4 and 5 with two of each. These six slots are exactly the ones the
    // constructor casts to nested binding types.
    sIncludes.u(0, 
      new int[] {2, 3, 6, 7}, 
      new int[] {R.layout.owt, 
        R.layout.owu, 
        R.layout.owk, 
        R.layout.own},
      new String[] {
      ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskckvehic656677;;64"), 
      ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskckvehic::;:4<955"), 
      ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskckvehic59::577=9<"), 
      ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskckvehic647465=577")});
    sIncludes.u(1, 
      new int[] {4, 5}, 
      new int[] {R.layout.owp, 
        R.layout.owq},
      new String[] {
      ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskckvehic568;5;9<98"), 
      ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskckvehic5=86:=7468")});
    // Maps six view ids to slots 8 to 13, which the constructor casts to ImageView or TextView.
    // Together with slots 0 to 7 they fill the 14 slots passed to cD and kg.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.i1o, 8);
    sViewsWithIds.put(R.id.lkm, 9);
    sViewsWithIds.put(R.id.lkk, 10);
    sViewsWithIds.put(R.id.lkq, 11);
    sViewsWithIds.put(R.id.i1d, 12);
    sViewsWithIds.put(R.id.ipg, 13);
  }

  /**
   * Starts at -1, but the constructor's jY call leaves it at exactly 0x40.
   */
  public long dirtyFlags = -1L;

  public MultiPanelBinding(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private MultiPanelBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. Slot 0, the root
    // ConstraintLayout, is not passed; it is only read below to clear its tag.
    super(bindingComponent, root, (ImageBindingBase2) bindings[3], (ImageView) bindings[9], (AvatarBaseBinding) bindings[4], (IconBaseBinding) bindings[5], (ImageView) bindings[10], (ImageView) bindings[11], (LinearLayout) bindings[1], (TextOnlyBindingBase) bindings[7], (TextView) bindings[13], (CaptionBaseBinding) bindings[6], (TextView) bindings[12], (TextView) bindings[8], (ViewOnlyBindingBase) bindings[2]);
    // Each non-null child gets this binding in its sK field. This happens before the root tag is
    // set and before jY runs.
    if (toolbarBinding!= null)  {
      toolbarBinding.sK = this;
    }
    if (infoBinding!= null)  {
      infoBinding.sK = this;
    }
    if (promoBinding!= null)  {
      promoBinding.sK = this;
    }
    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    actionsLayout.setTag(null);
    if (ratingBinding!= null)  {
      ratingBinding.sK = this;
    }
    if (cartBinding!= null)  {
      cartBinding.sK = this;
    }
    if (footerBinding!= null)  {
      footerBinding.sK = this;
    }
    // Stores this binding as the root's tag under R.id.fxh. jY then sets the flags to 0x40 and
    // forwards jY to each child.
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void fg() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Children are handled after the parent's flags are zeroed and outside the lock, and each
    // child receives al rather than fg.
    footerBinding.al();
    toolbarBinding.al();
    infoBinding.al();
    promoBinding.al();
    cartBinding.al();
    ratingBinding.al();
  }

  @Override
  public final void jY() {
    synchronized(this) {
      // 0x40 sits just above the six bits hv uses, so jY followed by hv(2, 0, x) leaves the mask
      // at 0x44.
      dirtyFlags = 0x40L;
    }
    footerBinding.jY();
    toolbarBinding.jY();
    infoBinding.jY();
    promoBinding.jY();
    cartBinding.jY();
    ratingBinding.jY();
    pw();
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The parent's own nN runs before the same owner is passed to each child.
    super.nN(lifecycleOwner);
    footerBinding.nN(lifecycleOwner);
    toolbarBinding.nN(lifecycleOwner);
    infoBinding.nN(lifecycleOwner);
    promoBinding.nN(lifecycleOwner);
    cartBinding.nN(lifecycleOwner);
    ratingBinding.nN(lifecycleOwner);
  }

  @Override
  public final boolean m3(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final boolean fR() {
    // The parent's flags are checked first under the lock. The lock is released before the
    // children are asked, and the scan stops at the first child that returns true.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (footerBinding.fR()) {
      return true;
    }
    if (toolbarBinding.fR()) {
      return true;
    }
    if (infoBinding.fR()) {
      return true;
    }
    if (promoBinding.fR()) {
      return true;
    }
    if (cartBinding.fR()) {
      return true;
    }
    if (ratingBinding.fR()) {
      return true;
    }
    return false;
  }

  /**
   * Each localFieldId from 0 to 5 maps to the bit 0x1 << id, set only when fieldId is 0. For
   * example, hv(3, 0, b) sets 0x8 and returns true, while hv(3, 1, b) and any id above 5 return
   * false. A non-null object of the wrong type raises ClassCastException before any flag is
   * touched.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // each cast only checks the type of the changed binding
    switch (localFieldId) {
      case 0 : {
        ViewOnlyBindingBase changed = (ViewOnlyBindingBase) object;
        return onSpacerBindingChanged(fieldId);
      }
      case 1 : {
        CaptionBaseBinding changed = (CaptionBaseBinding) object;
        return onSavingsBindingChanged(fieldId);
      }
      case 2 : {
        IconBaseBinding changed = (IconBaseBinding) object;
        return onInfoBindingChanged(fieldId);
      }
      case 3 : {
        TextOnlyBindingBase changed = (TextOnlyBindingBase) object;
        return onPromoBindingChanged(fieldId);
      }
      case 4 : {
        ImageBindingBase2 changed = (ImageBindingBase2) object;
        return onImgBindingChanged(fieldId);
      }
      case 5 : {
        AvatarBaseBinding changed = (AvatarBaseBinding) object;
        // Handled inline instead of through a helper, with the same rule: only fieldId 0 sets a
        // bit, here 0x20.
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x20L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }
  /**
   * The five helpers below share one shape: for fieldId 0 they OR a single bit into dirtyFlags
   * under the lock and return true; otherwise they return false and leave the mask alone.
   */
  public final boolean onImgBindingChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onInfoBindingChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onSavingsBindingChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onSpacerBindingChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onPromoBindingChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

}
