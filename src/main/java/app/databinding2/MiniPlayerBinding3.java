/*
 * Wires a mini player layout that wraps two included bindings, svga and actions, and declares no
 * variables. The mask holds 0x1 for a change in actions, 0x2 for a change in svga and 0x4 from jY.
 * fR reports those bits or pending work in either child. fg clears the mask and calls al on both
 * children without pushing any value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.strings.ReviewConfig;
import com.syradex.lite.vibe.app.R;

public final class MiniPlayerBinding3 extends SvgaPlayerBinding {

  public static final androidx.databinding.kg_2.cD sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.kg_2.cD(5);
    sIncludes.u(0, 
    new int[] { 1, 2 }, 
    new int[] { R.layout.j9e, R.layout.j9b }, 
    new String[] { ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcpygo}ckmjxcxmtwc75;<=<44="), ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcpygo}ckmjxcxmtwc7=;:74:79") });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ion, 3);
    // Slots 3 and 4 are the TextView and ImageView the constructor casts.
    sViewsWithIds.put(R.id.leq, 4);
  }

  public long mDirtyFlags = -1;

  public MiniPlayerBinding3(View root, androidx.databinding.eI _bindingComponent) {
    this(_bindingComponent, root, androidx.databinding.kg_2.kg(_bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MiniPlayerBinding3(androidx.databinding.eI _bindingComponent, View root, Object[] bindings) {
    // The superclass receives slot 4 as the cover ImageView, slots 1 and 2 as the svga and actions
    // bindings, and slot 3 as the title TextView; slot 0 is the root ConstraintLayout.
    super(_bindingComponent, root, (ImageView) bindings[4], (SvgaHolder) bindings[1], (ActionPanel) bindings[2], (TextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    androidx.databinding.kg_2 _binding_svga = this.svga;
    if (_binding_svga != null) {
      _binding_svga.sK = this;
    }
    androidx.databinding.kg_2 _binding_actions = this.actions;
    if (_binding_actions != null) {
      _binding_actions.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (svga.fR()) {
        return true;
    }
    if (actions.fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    // The mask is cleared without being read: its bits matter only to fR, and the work here is the
    // two child al calls.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    svga.al();
    actions.al();
  }

  @Override
  public final void jY() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    svga.jY();
    actions.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // localFieldId 0 is actions and 1 is svga, the reverse of the order in which they go to the
    // superclass; other slots return false.
    switch (localFieldId) {
      case 0 : {
        ActionPanel changedActions = (ActionPanel) object;
        return onActionsChanged(fieldId);
      }
      case 1 :
        return onSvgaChanged((SvgaHolder) object, fieldId);
    }
    return false;
  }

  public final boolean onActionsChanged(int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  private boolean onSvgaChanged(SvgaHolder svgaHolder, int fieldId) {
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
    svga.nN(lifecycleOwner);
    actions.nN(lifecycleOwner);
  }
}
