/*
 * Tracks pending work for a card item that embeds a caption binding and a subtitle binding. The
 * static tables describe seven slots: slot 1 includes two layouts into slots 2 and 3, and three
 * views found by id fill slots 4 to 6. Each dirty check, execute, invalidate and lifecycle call is
 * repeated on innerBinding and then on coverBinding. The dirtyFlags word keeps one bit per nested
 * binding plus one bit for a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.strings.ReviewConfig;

public final class ItemPairBinding extends ItemCardBinding {
  public static final IncludedLayouts INCLUDES;

  public static final SparseIntArray ID_INDEX;

  static {
    INCLUDES = new IncludedLayouts(7);
    String dec1 = ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxctvmzexicvssqcxmtwcteripc5959<;7;66");
    String dec24 = ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxctvmzexicvssqcxmtwcteripc5::<8;:545");
    // For slot 1, layouts p2e and p2b go into slots 2 and 3, each with its own tag string.
    INCLUDES.u(1, 
      new int[] {2,3},
      new int[] {com.syradex.lite.vibe.app.R.layout.p2e,com.syradex.lite.vibe.app.R.layout.p2b},
      new String[] {dec1,dec24});
    ID_INDEX = new SparseIntArray();
    ID_INDEX.put(com.syradex.lite.vibe.app.R.id.ijy, 4);
    ID_INDEX.put(com.syradex.lite.vibe.app.R.id.i1n, 5);
    ID_INDEX.put(com.syradex.lite.vibe.app.R.id.lln, 6);
  }

  /**
   * Starts at 0, and the constructor does not call invalidateAll, so nothing is pending until a
   * caller invalidates or a nested change arrives.
   */
  public long dirtyFlags;

  public ItemPairBinding(Object _bindingComponent, View _root, ImageView iconView,
      ConstraintLayout contentLayout, FrameLayout frameView, TextView primaryText,
      CaptionBinding5 innerBinding, TextView secondaryText, SubtitleBinding5 coverBinding) {
    super(_bindingComponent, _root, iconView, contentLayout, frameView, primaryText, innerBinding,
        secondaryText, coverBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    if(innerBinding.hasPendingBindings()) {
      return true;
    }
    if(coverBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    innerBinding.al();
    coverBinding.al();
  }

  @Override
  public boolean hv(int localFieldId, int index, Object objectOrField) {
    switch(localFieldId) {
      case 0: {
        CaptionBinding5 caption = (CaptionBinding5) objectOrField;
        return markCountDirty(index);
      }
      case 1: {
        SubtitleBinding5 subtitle = (SubtitleBinding5) objectOrField;
        boolean changed = false;
        if (index == 0) {
          synchronized(this) {
              dirtyFlags |= 0x2L;
              changed = true;
          }
        }
        return changed;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is kept apart from the per-field bits 0x1 and 0x2, so a full invalidation can be
        // told apart from a nested change.
        dirtyFlags = 0x4L;
    }
    innerBinding.invalidateAll();
    coverBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    innerBinding.setLifecycleOwner(lifecycleOwner);
    coverBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Receives the change index from hv, whatever the parameter is called; only 0 sets bit 0x1 and
   * returns true.
   */
  public boolean markCountDirty(int localFieldId) {
    if (localFieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

}
