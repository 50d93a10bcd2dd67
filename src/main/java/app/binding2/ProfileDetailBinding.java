/*
 * Binds a layout of eight slots with two included bindings at slots 3 and 4, registered under
 * include entry 1. The constructor casts slots into the superclass fields, sets sK on both
 * includes to this binding, clears the tags of the ConstraintLayout and LinearLayout at slots 0
 * and 1 and calls jY. hv turns field 0 reports into bit 1 for includedLayout, local id 0, and bit
 * 2 for includedBar, local id 1. jY sets the mask to 4 and fg clears it, and fR, fg, jY and nN
 * visit includedLayout before includedBar.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class ProfileDetailBinding extends FrameBaseBinding {
  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(8);

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    String[] layouts = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcmrjscglerkic9<<=:;7<7"),
        StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcmrjscglerkic5;76=55:=7")};
    // Only entry 1 of the size-8 include table is filled, pairing slot 3 with R.layout.oo2 and
    // slot 4 with R.layout.ot0.
    sIncludes.u(1, new int[] {3, 4}, new int[] {R.layout.oo2, R.layout.ot0}, layouts);
    sViewsWithIds = new SparseIntArray();
    // Slots 2, 5, 6 and 7 are found by id, but only 2, 6 and 7 reach the superclass, so the view
    // at slot 5 is gathered and kept in no field.
    sViewsWithIds.put(R.id.lqm, 2);
    sViewsWithIds.put(R.id.ldh, 5);
    sViewsWithIds.put(R.id.l71, 6);
    sViewsWithIds.put(R.id.ixo, 7);
  }

  public ProfileDetailBinding(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent,
        androidx.databinding.kg_2.kg(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProfileDetailBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root
        , (MultiPartBinding) bindings[3]
        , (FrameLayout) bindings[6]
        , (View) bindings[2]
        , (TextHolderBinding) bindings[4]
        , (TextView) bindings[7]
        );
    androidx.databinding.kg_2 layoutBinding = includedLayout;
    if (layoutBinding != null) {
      layoutBinding.sK = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    androidx.databinding.kg_2 barBinding = includedBar;
    if (barBinding != null) {
      barBinding.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Own bits are checked first under the lock; the includes are asked afterwards, includedLayout
    // before includedBar.
    if (includedLayout.fR()) {
        return true;
    }
    if (includedBar.fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
    includedLayout.al();
    includedBar.al();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // Local id 1 is handled inline and local id 0 goes to onChangeSelection; any other id returns
    // false.
    if (localFieldId != 0) {
        boolean changed = false;
        if (localFieldId != 1) {
            return false;
        }
        TextHolderBinding bar = (TextHolderBinding) object;
        // Example: a field 0 report from includedBar after jY turns a mask of 4 into 6 and returns
        // true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                changed = true;
            }
        }
        return changed;
    }
    MultiPartBinding layout = (MultiPartBinding) object;
    return onChangeSelection(fieldId);
  }

  @Override
  public final void jY() {
    synchronized (this) {
            // 4 is the one bit hv never sets, so a jY can be told apart from include changes.
            mDirtyFlags = 4L;
    }
    includedLayout.jY();
    includedBar.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    // Accepts every variable id and ignores the value.
    return true;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner owner) {
    super.nN(owner);
    includedLayout.nN(owner);
    includedBar.nN(owner);
  }

  /**
   * Sets bit 1 only for field id 0; other ids return false and leave the mask.
   */
  public final boolean onChangeSelection(int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                mDirtyFlags |= 1L;
        }
        return true;
    }
    return false;
  }
}
