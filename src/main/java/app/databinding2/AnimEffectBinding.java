/*
 * Binds a ConstraintLayout-rooted view that holds one included layout, exposed as an
 * EffectViewBinding, and two AnimEffectView children found by id. The static block fills INCLUDES
 * and ID_INDEX, and the public constructor passes both to mapBindings to fill a four-slot array;
 * the private constructor then hands slots 1 to 3 to the base class. One dirtyFlags word, guarded
 * by synchronizing on this, records pending work: invalidateAll and hv set bits, and
 * executeBindings clears them. Each of these calls is also passed on to the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class AnimEffectBinding extends AnimEffectBindingBase {
  public static final IncludedLayouts INCLUDES;

  public static final SparseIntArray ID_INDEX;

  static {
    INCLUDES = new IncludedLayouts(4);
    // Decodes the include tag character by character
    char[] chars = new char[49];
    for (int i = 0; i < 49; i++) {
      int code = "i|xvegxcmrgpyhicpe}syxcverocirxivcvssqc57;756757=".charAt(i);
      if (code <= 127 && code >= 33) {
        int shifted = DB.hW(code, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        code = shifted + 33;
      }
      chars[i] = (char) code;
    }
    String dec0 = new String(chars);
    // For the layout in slot 0, the included layout p2h fills slot 1 under the decoded tag; that
    // slot is the one the private constructor casts to EffectViewBinding.
    INCLUDES.u(0, 
      new int[] {1},
      new int[] {com.syradex.lite.vibe.app.R.layout.p2h},
      new String[] {dec0});
    // Views with ids fc5 and fca go to slots 2 and 3, which become leftEffect and rightEffect in
    // that order.
    ID_INDEX = new SparseIntArray();
    ID_INDEX.put(com.syradex.lite.vibe.app.R.id.fc5, 2);
    ID_INDEX.put(com.syradex.lite.vibe.app.R.id.fca, 3);
  }

  /**
   * Starts with all bits set, so work is reported as pending even before the constructor's
   * invalidateAll narrows the value to 0x2.
   */
  public long dirtyFlags = -1;

  public AnimEffectBinding(View _root, DataBindingComponent bindingComponent) {
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 4, INCLUDES, ID_INDEX));
  }

  private AnimEffectBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    super(bindingComponent, _root, (AnimEffectView) bindings[2], (AnimEffectView) bindings[3], (EffectViewBinding) bindings[1]);
    // Links the included binding back to this one, so the included binding can refer to the
    // binding that contains it.
    if (localizedInnerBinding != null) {
        localizedInnerBinding.mContainingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under id fxh, so it can be looked up from the view
    // later.
    _root.setTag(com.syradex.lite.vibe.app.R.id.fxh,this);
    // Schedules the first binding pass once all slots are wired.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads this binding's own flags under the lock, then asks the included binding outside it;
      // pending work in either one counts.
      if(dirtyFlags != 0) {
        return true;
      }
    }
    if(localizedInnerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    localizedInnerBinding.al();
  }

  @Override
  public boolean hv(int localFieldId, int index, Object objectOrField) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    EffectViewBinding effectBinding = (EffectViewBinding) objectOrField;
    if (index == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is kept separate from the 0x1 bit that hv uses; the included binding is then
        // invalidated and a rebind is requested.
        dirtyFlags = 0x2L;
    }
    localizedInnerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    localizedInnerBinding.setLifecycleOwner(lifecycleOwner);
  }

}
