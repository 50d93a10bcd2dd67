/*
 * Screen binding with three includes, a layout, a badge and an avatar binding, and no variables of
 * its own. fg clears the flags and calls al on each include. fR reports pending work if this
 * binding or any include has some, and jY and nN are passed on to all three includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class ScreenBinding extends ProgressBinding {
  public static final kg_2.cD INCLUDES;

  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags;

  public ScreenBinding(Object bindingComponent, View title, ConstraintLayout extraAttr, ItemBadgeBinding intrinsicView, AvatarBinding3 avatarView, TitleBinding titleView, TextView subtitleView) {
    super(bindingComponent, title, extraAttr, intrinsicView, avatarView, titleView, subtitleView);
  }

  @Override
  public final void fg() {
    // The flags are cleared without being read, since no bit selects any work here.
    synchronized(this) {
      dirtyFlags = 0;
    }

    this.layoutBinding.al();
    this.badgeBinding.al();
    this.avatarBinding.al();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
      // Every id returns true, though nothing is stored.
      return variableSet;
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.layoutBinding.fR()) {
      return true;
    }
    if (this.badgeBinding.fR()) {
      return true;
    }
    if (this.avatarBinding.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean hv(int mLocalFieldId, int fieldId, Object object) {
    // Local field 0 is the avatar (bit 1), 1 is the badge (bit 2) and 2 is the layout (bit 4),
    // each set only for fieldId 0.
    switch (mLocalFieldId) {
      case 0 :
        AvatarBinding3 changedAvatar = (AvatarBinding3) object;
        return markProfileDirty(fieldId);
      case 1 :
        ItemBadgeBinding changedBadge = (ItemBadgeBinding) object;
        return markUserDirty(fieldId);
      case 2 :
        TitleBinding changedLayout = (TitleBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 4;
          }
          return true;
        }
        return false;
    default :
        return false;
    }
  }

  @Override
  public final void jY() {
    synchronized(this) {
        // Any earlier bits are replaced with 8 before the includes get the same call.
        dirtyFlags = 8;
    }
    layoutBinding.jY();
    badgeBinding.jY();
    avatarBinding.jY();
    pw();
  }

  @Override
  public final void nN(LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    layoutBinding.nN(lifecycleOwner);
    badgeBinding.nN(lifecycleOwner);
    avatarBinding.nN(lifecycleOwner);
  }

  static {
    // The 5 matches positions 0 through 4: 0 for the outer entry, 1 to 3 for the three included
    // layouts, and 4 for the single view id.
    INCLUDES = new kg_2.cD(5);

    String[] includeLayoutIncludedLayouts = {StringTable.decodeString("i|xvegxcmrgpyhichmepskctmgocqicviwypxc8;8;=9=5<"), StringTable.decodeString("i|xvegxcmrgpyhichmepskctmgocqicviwypxc=<8586:;5"), StringTable.decodeString("i|xvegxcmrgpyhichmepskctmgocqicviwypxc57987<5;<5")};
    INCLUDES.u(0, new int[] {1,2,3}, new int[] {R.layout.j7p,R.layout.j7q,R.layout.j7g}, includeLayoutIncludedLayouts);    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.iyv, 4);
  }
  /**
   * Called for the badge include at local field 1; it sets bit 2 for fieldId 0 and returns false
   * otherwise.
   */
  public final boolean markUserDirty(int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
        dirtyFlags |= 2;
    }
    return true;
    }
    return false;
  }


  /**
   * Called for the avatar include at local field 0; it sets bit 1 for fieldId 0 and returns false
   * otherwise.
   */
  public final boolean markProfileDirty(int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
        dirtyFlags |= 1;
    }
    return true;
    }
    return false;
  }

}
