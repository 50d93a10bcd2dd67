/*
 * Concrete binding that maps a layout's views into an array, passes the included panel binding to
 * the base class and tracks rebind work in the mDirtyFlags bit set. Construction links the panel
 * to this binding and then invalidates everything. A change report from the panel sets a bit, and
 * executeBindings clears all bits before passing the work on to the panel. Invalidation, pending
 * checks, lifecycle updates and execution each forward to panelBinding as well.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class CardFooterBinding extends CardHeaderBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Builds the included layout's name one character at a time. A code from 33 through 127 goes
    // through DB.hW with 33, 4 and 94; a negative result is wrapped by adding 94, and then 33 is
    // added back. Any other code is copied unchanged.
    char[] decoded = new char[53];
    for (int index = 0; index < 53; index++) {
      int ch = "i|xvegxcmrgpyhichmepskcqsri}cqeomrkcviqmrhivc:::6655:".charAt(index);
      if (ch <= 127 && ch >= 33) {
        int shifted = androidx.appcompat.widget.DB.hW(ch, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        ch = shifted + 33;
      }
      decoded[index] = (char) ch;
    }
    String[] layouts = new String[] {new String(decoded)};
    sIncludes.u(0, 
        new int[] {1},
        new int[] {R.layout.j3b},
        layouts);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ifo, 2);
  }

  public CardFooterBinding(View root, DataBindingComponent bindingComponent) {
    // mapBindings fills a three-slot array: slot 0 is the root ConstraintLayout, slot 1 the
    // included panel binding and slot 2 the view with id R.id.ifo.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CardFooterBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (MultiPanelBinding2) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ViewDataBinding panel = this.panelBinding;
    if (panel != null) {
      panel.mContainingBinding = this;
    }
    root.setTag(R.id.fxh, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so only bit 0x2 is left, which is the one bit onChangePanel
        // never sets.
        mDirtyFlags = 0x2L;
    }
    panelBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (panelBinding.hasPendingBindings()) {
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
    panelBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangePanel((MultiPanelBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onChangePanel(MultiPanelBinding2 object, int fieldId) {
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

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing first means that a change reported while the panel runs sets a bit that stays for
      // the next pass.
      mDirtyFlags = 0;
    }
    panelBinding.al();
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): panelBinding
      flag 1 (0x2L): null
    flag mapping end*/
}
