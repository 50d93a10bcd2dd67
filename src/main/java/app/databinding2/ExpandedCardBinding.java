/*
 * Wires an expanded card layout with two included bindings, headerInfo and footerInfo, and no
 * bound variables of its own. All dirty state lives in one bit mask: 0x1 is set when the header
 * reports field 0 changed, 0x2 when the footer does, and 0x4 when jY asks for a full rebind. fR
 * reports pending work from this mask or from either child. fg clears the mask and calls al on
 * both children without pushing any values itself.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.strings.ReviewConfig;
import com.syradex.lite.vibe.app.R;

public final class ExpandedCardBinding extends ItemHeaderBinding3 {

  public static final androidx.databinding.kg_2.cD sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.kg_2.cD(7);
    sIncludes.u(1, 
    new int[] { 2, 3 }, 
    new int[] { R.layout.j98, R.layout.j9a }, 
    new String[] { ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcmrzmxicvsgockeqic:=4;6:;84"), ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcmrzmxicvsgockeqic5:<<=:;<<:") });
    sViewsWithIds = new SparseIntArray();
    // The values 4, 5 and 6 are the slots the constructor casts to View, ImageView and TextView,
    // so each id must stay paired with its slot.
    sViewsWithIds.put(R.id.ldb, 4);
    sViewsWithIds.put(R.id.lde, 5);
    sViewsWithIds.put(R.id.ite, 6);
  }

  /**
   * Starts with all bits set; the constructor's closing jY call replaces it with 0x4.
   */
  public long mDirtyFlags = -1;

  public ExpandedCardBinding(View root, androidx.databinding.eI _bindingComponent) {
    this(_bindingComponent, root, androidx.databinding.kg_2.kg(_bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ExpandedCardBinding(androidx.databinding.eI _bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 3 hold the included bindings and slots 4 to 6 the id-mapped views, while slots 0
    // and 1 are the root FrameLayout and the ConstraintLayout whose tags are cleared below.
    super(_bindingComponent, root, (HeaderRow) bindings[3], (ImageView) bindings[5], (View) bindings[4], (ExpandedFooter) bindings[2], (TextView) bindings[6]);
    androidx.databinding.kg_2 _binding_headerInfo = this.headerInfo;
    if (_binding_headerInfo != null) {
      _binding_headerInfo.sK = this;
    }
    ((FrameLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    androidx.databinding.kg_2 _binding_footerInfo = this.footerInfo;
    if (_binding_footerInfo != null) {
      _binding_footerInfo.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        // Read under the same lock the writers use; a nonzero mask returns before either child is
        // asked.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (footerInfo.fR()) {
        return true;
    }
    if (headerInfo.fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    footerInfo.al();
    headerInfo.al();
  }

  @Override
  public final void jY() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    footerInfo.jY();
    headerInfo.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    // Returns true for any variable id, because this layout has no variable to store.
    return true;
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // localFieldId 0 goes to the header handler and 1 to the footer handler; any other slot
    // returns false.
    switch (localFieldId) {
      case 0 : {
        HeaderRow changedHeader = (HeaderRow) object;
        return onHeaderChanged(fieldId);
      }
      case 1 :
        return onFragmentChanged((ExpandedFooter) object, fieldId);
    }
    return false;
  }

  public final boolean onHeaderChanged(int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            // Only field 0 marks the binding dirty; other field ids leave the mask alone and
            // return false.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  private boolean onFragmentChanged(ExpandedFooter fragment, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    footerInfo.nN(lifecycleOwner);
    headerInfo.nN(lifecycleOwner);
  }
}
