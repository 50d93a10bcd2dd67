/*
 * Wraps a side bar built from four included child bindings (svga, icon, action and label) and two
 * text views, and keeps no variables of its own. fg only clears the flags and calls al() on each
 * child. hv turns a child's fieldId 0 change into one of bits 0x1 to 0x8, and fR reports pending
 * work here or in any child. jY sets 0x10 and cascades to all four children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.TightTextView;

public final class LiveSideBarBinding extends SvgaCardBindingBase {

  /**
   * Sized 8 to match bindings indexes 0 to 7, which the private constructor reads.
   */
  public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(8);
  public static final SparseIntArray VIEW_IDS;
  // bits 0x1..0x8 mark the four included bindings, 0x10 a full rebind
  public long mDirtyFlags = -1L;

  static {
    final String[] rootIncludes = new String[] {
        strings.Decoder.decode("i|xvegxcmrgpyhiczmi{ckmjxc{srcjpsexc7<<6;=578"),
        strings.Decoder.decode("i|xvegxcmrgpyhiczmi{ckmjxc{srcjpsexc;467:66"),
    };
    // Indexes 2 and 3 are cast to SideBarSvgaBinding and SideBarIconBinding in the private
    // constructor.
    INCLUDES.u(0, new int[] { 2, 3 }, new int[] { R.layout.pa9, R.layout.pae }, rootIncludes);
    final String[] rowIncludes = new String[] {
        strings.Decoder.decode("i|xvegxcmrgpyhiczmi{ckmjxc{srcjpsexc64;=674<64"),
        strings.Decoder.decode("i|xvegxcmrgpyhiczmi{ckmjxc{srcjpsexc5:<5=:87=5"),
    };
    // Indexes 4 and 5 are cast to SideBarActionBinding and SideBarLabelBinding in the private
    // constructor.
    INCLUDES.u(1, new int[] { 4, 5 }, new int[] { R.layout.pad, R.layout.pa8 }, rowIncludes);

    VIEW_IDS = new SparseIntArray();
    // Index 6 is the TightTextView and index 7 the TextView passed to the base constructor.
    VIEW_IDS.put(R.id.ius, 6);
    VIEW_IDS.put(R.id.in8, 7);
  }

  public LiveSideBarBinding(View root, androidx.databinding.eI bindingComponent) {
    this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
  }

  /**
   * No bit is read before clearing. Each pass calls al() on the four children in the order svga,
   * icon, action, label.
   */
  @Override
  public final void fg() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    svgaBinding.al();
    iconBinding.al();
    actionBinding.al();
    labelBinding.al();
  }

  /**
   * True when this binding has any bit set, otherwise when the first child asked has fR true;
   * false only when all four report false.
   */
  @Override
  public final boolean fR() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (svgaBinding.fR()) {
        return true;
    }
    if (iconBinding.fR()) {
        return true;
    }
    if (actionBinding.fR()) {
        return true;
    }
    if (labelBinding.fR()) {
        return true;
    }
    return false;
  }

  /**
   * Overwrites the flags with exactly 0x10 and calls jY on all four children before pw().
   */
  @Override
  public final void jY() {
    synchronized(this) {
            mDirtyFlags = 0x10L;
    }
    svgaBinding.jY();
    iconBinding.jY();
    actionBinding.jY();
    labelBinding.jY();
    pw();
  }

  /**
   * Local fields map to bits: 0 label to 0x1, 1 svga to 0x2, 2 icon to 0x4, and 3 action to 0x8.
   * Only fieldId 0 counts; other field ids and unknown local fields return false.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 : {
        SideBarLabelBinding labelChild = (SideBarLabelBinding) object;
        return onChildFlag0(fieldId);
      }
      case 1 : {
        SideBarSvgaBinding svgaChild = (SideBarSvgaBinding) object;
        return onChildFlag1(fieldId);
      }
      case 2 : {
        SideBarIconBinding iconChild = (SideBarIconBinding) object;
        return onChildFlag2(fieldId);
      }
      case 3 : {
        SideBarActionBinding actionChild = (SideBarActionBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }
  public final boolean onChildFlag0(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChildFlag1(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChildFlag2(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for any id and stores nothing.
   */
  @Override
  public final boolean m3(int variableId, Object variable) {
    return true;
  }

  /**
   * Passes the owner to super first, then to each of the four children.
   */
  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    svgaBinding.nN(lifecycleOwner);
    iconBinding.nN(lifecycleOwner);
    actionBinding.nN(lifecycleOwner);
    labelBinding.nN(lifecycleOwner);
  }

  /**
   * bindings[2] to [5] are the child bindings and [6] and [7] the text views; [0] and [1] only
   * have their tags cleared and are not kept. Each non-null child's sK is set to this binding
   * before the root is tagged with R.id.fxh and jY() starts a full rebind.
   */
  private LiveSideBarBinding(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SideBarSvgaBinding) bindings[2],
            (SideBarIconBinding) bindings[3], (SideBarLabelBinding) bindings[5],
            (TextView) bindings[7],
            (TightTextView) bindings[6],
            (SideBarActionBinding) bindings[4]
        );
    if (svgaBinding != null) {
      svgaBinding.sK = this;
    }
    if (iconBinding != null) {
      iconBinding.sK = this;
    }
    if (labelBinding != null) {
      labelBinding.sK = this;
    }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
    if (actionBinding != null) {
      actionBinding.sK = this;
    }
    root.setTag(R.id.fxh, this);
        jY();
  }
}
