/*
 * Binds a UserInviteInfo and a ChatUserHolder to a layout with an image, a coins container and an
 * included BaseTitleBinding2. The static block fills a shared include table and a view id map.
 * setItem and setDetail raise bits 0x1 and 0x4 and call pw. fg takes the bits, toggles the
 * container by the item's showCoins, passes the item and the detail down to the included binding,
 * then calls its al. fR, jY and nN also reach into the included binding, so its pending work and
 * lifecycle owner follow this outer binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.DB;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.BindingAdapters;
import app.live.binding.ChatUserHolder;
import app.live.model2.UserInviteInfo;

import com.syradex.lite.vibe.app.R;

public final class ItemLayoutBinding extends ImageLayoutBinding {

  /**
   * This table is static, so all instances share the one cD(3) filled in the block below.
   */
  public static final kg_2.cD includedLayouts = new kg_2.cD(3);
  public static final SparseIntArray viewIds;
  static {
    // decode the string handed to the include table
    char[] chars = new char[40];
    // Each char from 33 to 127 is passed to DB.hW with 33, 4 and 94. A negative result is raised
    // by 94, and the char becomes that value plus 33. Chars outside the range are copied
    // unchanged.
    for (int i = 0; i < 40; i++) {
      int c = "i|xvegxcmrgpyhicmxiqcettp}cqmgc9:<;67<<=".charAt(i);
      if (c <= 127 && c >= 33) {
        int shifted = DB.hW(c, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    String[] layoutNames = {new String(chars)};
    // The include table receives 0, the index array {1}, R.layout.jkf and the string built above.
    includedLayouts.u(0, new int[] {1}, new int[] {R.layout.jkf}, layoutNames);
    viewIds = new SparseIntArray();
    // viewIds holds one entry, mapping R.id.l8r to 2.
    viewIds.put(R.id.l8r, 2);
  }
  // pending change bits
  public long dirtyFlags;

  public ItemLayoutBinding(Object bindingComponent, View root, ImageView imageView,
      LinearLayout container, BaseTitleBinding2 innerBinding) {
    super(bindingComponent, root, imageView, container, innerBinding);
  }

  @Override
  public boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the included binding counts here too, so this returns true even when
    // dirtyFlags is 0.
    if (includedBinding.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public void fg() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean itemShowCoins = null;
    UserInviteInfo item = this.item;
    ChatUserHolder detail = this.detail;

    // 0x9 is the item bit 0x1 plus the 8 from jY. A null item leaves itemShowCoins null, and that
    // null is still passed to setVisible.
    if ((dirtyFlags & 0x9L) != 0) {

      if (item != null) {
        itemShowCoins = item.getShowCoins();
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      BindingAdapters.setVisible(this.container, itemShowCoins);
      // The item goes to the included binding in the same pass that toggles the container.
      this.includedBinding.setItemModel(item);
    }
    // 0xc is the detail bit 0x4 plus 8, so a detail change alone does not resend the item.
    if ((dirtyFlags & 0xcL) != 0) {

      this.includedBinding.setClickHandler(detail);
    }
    // This runs on every fg, whatever bits were taken.
    includedBinding.al();
  }

  @Override
  public boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      // Slot 0 matches the qh(0, item) call in setItem. Slot 1 receives the included
      // BaseTitleBinding2.
      case 0: {
        UserInviteInfo changedItem = (UserInviteInfo) object;
        return onChangeItem(fieldId);
      }
      case 1:
        return onChangeIncludedBinding((BaseTitleBinding2) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludedBinding(BaseTitleBinding2 includedBinding, int fieldId) {
    // Only field 0 of the included binding raises 0x2. Other fields return false.
    if (fieldId == 0) {
      synchronized (this) {
          this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void jY() {
    synchronized (this) {
      dirtyFlags = 8;
    }
    // jY is forwarded to the included binding after this binding's flags are set to 8, the bit
    // both fg masks contain.
    includedBinding.jY();
    pw();
  }

  @Override
  public boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      setItem((UserInviteInfo) variable);
    }
    else if (1 == variableId) {
      setDetail((ChatUserHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void nN(LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    // The same lifecycle owner is handed on to the included binding after the superclass call.
    includedBinding.nN(lifecycleOwner);
  }

  @Override
  public void setDetail(@Nullable ChatUserHolder detail) {
    this.detail = detail;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    pw();
  }

  @Override
  public void setItem(@Nullable UserInviteInfo item) {
    // qh is called with slot 0 before the field is assigned, matching case 0 in hv.
    qh(0, item);
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    pw();
  }

  /**
   * This is reached from hv case 0. Only field 0 raises 0x1, and other fields return false.
   */
  public boolean onChangeItem(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
