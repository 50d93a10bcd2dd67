/*
 * Tracks pending work for a header layout that embeds one SlotBinding. The static block describes
 * three slots: slot 0 includes layout p55 into slot 1, using a tag built by a per-character loop,
 * and the view with id ly6 fills slot 2. dirtyFlags uses 0x1 for changes from the header binding
 * and 0x2 for a full invalidation. Every operation is also passed on to headerBinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

public final class ListHeaderBinding2 extends ItemBaseBinding3 {
  public static final IncludedLayouts INCLUDES;

  public static final SparseIntArray ID_INDEX;

  static {
    INCLUDES = new IncludedLayouts(3);
    // Decodes the include tag character by character
    char[] chars = new char[47];
    for (int i = 0; i < 47; i++) {
      int code = "i|xvegxcmrgpyhiczmi{cerglsvcqmgcxmtwc64<776<8=9".charAt(i);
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
    INCLUDES.u(0, 
      new int[] {1},
      new int[] {com.syradex.lite.vibe.app.R.layout.p55},
      new String[] {dec0});
    ID_INDEX = new SparseIntArray();
    ID_INDEX.put(com.syradex.lite.vibe.app.R.id.ly6, 2);
  }

  /**
   * Starts at 0 because the constructor does not invalidate.
   */
  public long dirtyFlags;

  public ListHeaderBinding2(Object _bindingComponent, View _root, SlotBinding headerBinding,
      ImageView iconView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, headerBinding, iconView, rootLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    if(headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    headerBinding.al();
  }

  @Override
  public boolean hv(int localFieldId, int index, Object objectOrField) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    SlotBinding slot = (SlotBinding) objectOrField;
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
        dirtyFlags = 0x2L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

}
