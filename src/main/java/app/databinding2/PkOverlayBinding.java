/*
 * Concrete PkBaseBinding that keeps no variables and only forwards work to its header and panel
 * children. hv records a child's fieldId 0 change as 0x1 for the header or 0x2 for the panel. fR
 * reports those bits or any pending state in a child. fg clears the flags and calls al() on panel,
 * then header, and jY sets 0x4 and cascades to both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class PkOverlayBinding extends PkBaseBinding {

  /**
   * Sized 5. The two include groups name indexes 2 and 3 with one layout each, and VIEW_IDS maps
   * R.id.loz to index 4.
   */
  public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(5);
  public static final SparseIntArray VIEW_IDS;
  // 0x1 header binding, 0x2 panel binding, 0x4 full rebind
  public long mDirtyFlags;

  static {
    final String[] headerIncludes = new String[] {
        strings.Decoder.decode("i|xvegxcmrgpyhiczmi{cpsehmrkcwsgmepckeqic;<54=44<9"),
    };
    INCLUDES.u(0, new int[] { 2 }, new int[] { R.layout.pac }, headerIncludes);
    final String[] panelIncludes = new String[] {
        strings.Decoder.decode("i|xvegxcmrgpyhiczmi{cpsehmrkcwsgmepckeqic5:5=95<699"),
    };
    INCLUDES.u(1, new int[] { 3 }, new int[] { R.layout.pab }, panelIncludes);

    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.loz, 4);
  }

  /**
   * No bit is read before clearing. Every pass calls al() on the panel first, then the header.
   */
  @Override
  public final void fg() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    panelBinding.al();
    headerBinding.al();
  }

  /**
   * True for any bit set here; otherwise it returns whatever the first child with fR true reports.
   */
  @Override
  public final boolean fR() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (panelBinding.fR()) {
        return true;
    }
    if (headerBinding.fR()) {
        return true;
    }
    return false;
  }

  /**
   * Overwrites the flags with exactly 0x4, then calls jY on both children before pw().
   */
  @Override
  public final void jY() {
    synchronized(this) {
            mDirtyFlags = 0x4L;
    }
    panelBinding.jY();
    headerBinding.jY();
    pw();
  }

  /**
   * Local field 0 (header) sets 0x1 through onChildFlag0, and local field 1 (panel) sets 0x2. Each
   * happens only for fieldId 0; anything else returns false.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 : {
        PkHeaderBinding headerChild = (PkHeaderBinding) object;
        return onChildFlag0(fieldId);
      }
      case 1 : {
        PkPanelBinding panelChild = (PkPanelBinding) object;
        boolean changed = false;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x2L;
            changed = true;
          }
        }
        return changed;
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

  /**
   * Accepts any id, stores nothing and always returns true.
   */
  @Override
  public final boolean m3(int variableId, Object variable) {
    return true;
  }

  /**
   * Passes the owner to super first, then to the panel and the header.
   */
  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    panelBinding.nN(lifecycleOwner);
    headerBinding.nN(lifecycleOwner);
  }

  /**
   * Forwards every argument unchanged to PkBaseBinding.
   */
  public PkOverlayBinding(Object bindingComponent, View root, PkHeaderBinding headerBinding, PkPanelBinding panelBinding,
      View dividerView, ConstraintLayout contentLayout, ConstraintLayout overlayLayout) {
        super(bindingComponent, root, headerBinding, panelBinding, dividerView, contentLayout, overlayLayout);
  }
}
