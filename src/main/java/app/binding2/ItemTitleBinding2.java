/*
 * Concrete binding for CardBaseBinding with no bound variables. The dirty mask marks field 0 of
 * local slot 0 (0x1) or a full invalidation (0x2). executeBindings, invalidateAll and
 * setLifecycleOwner each pass straight on to the included ItemTitleBinding3. The constructor hands
 * its views to the base unchanged.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ItemTitleBinding2 extends CardBaseBinding {

  public static final ViewDataBinding.IncludedLayouts includedLayouts =
      new ViewDataBinding.IncludedLayouts(4);
  public static final SparseIntArray viewIdMap;
  /**
   * Left at 0 by the constructor, so hasPendingBindings reports work only once a bit is set or the
   * included binding has pending work.
   */
  public long dirtyFlags;

  static {
    char[] chars = new char[48];
    for (int i = 0; i < 48; i++) {
      int n = "i|xvegxcmrgpyhicmxiqczmtcvi{evhchemp}c5=9<;697<4".charAt(i);
      if (n <= 127 && n >= 33) {
        int sum = androidx.appcompat.widget.DB.hW(n, 33, 4, 94);
        if (sum < 0) {
          sum += 94;
        }
        n = sum + 33;
      }
      chars[i] = (char) n;
    }
    includedLayouts.u(0, new int[]{1}, new int[]{R.layout.j1_}, new String[]{new String(chars)});

    viewIdMap = new SparseIntArray();
    // Ids lc4 and ipg map to slots 2 and 3 of the four-slot table, after the root at slot 0 and
    // layout j1_ at slot 1.
    viewIdMap.put(R.id.lc4, 2);
    viewIdMap.put(R.id.ipg, 3);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    contentBinding.al();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0: {
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    // The included binding is invalidated before requestRebind, so both are marked together.
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  public ItemTitleBinding2(Object _bindingComponent, View _root,
      ConstraintLayout ConstraintLayout1, ImageView ImageView1,
      TextView TextView1, ItemTitleBinding3 ItemTitleBinding1) {
    super(_bindingComponent, _root, ConstraintLayout1, ImageView1, TextView1, ItemTitleBinding1);
  }
}
