/*
 * Shows the formatted coins of a UserInviteInfo in one TextView as a BaseTitleBinding2.
 * setItemModel and field 0 changes on the item raise bit 0x1, and jY writes 4. fg takes and clears
 * the flags and, when the 0x5 mask is hit, sets the text to getFormattedCoins, or to null when
 * there is no item.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.live.binding.ChatUserHolder;
import app.live.model2.UserInviteInfo;
import app.textadapters.TextBindingAdapter;

public final class TextOnlyBinding extends BaseTitleBinding2 {

  // pending change bits
  public long dirtyFlags;

  public TextOnlyBinding(Object bindingComponent, View root, TextView textView) {
    super(bindingComponent, root, textView);
  }

  @Override
  public boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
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
    String itemFormattedCoins = null;
    UserInviteInfo item = this.item;

    // 0x5 is the item bit 0x1 plus the 4 written by jY, the only two bits this class raises.
    if ((dirtyFlags & 0x5L) != 0) {

      // A null item leaves the text null, and that null is still handed to setText.
      if (item != null) {
        itemFormattedCoins = item.getFormattedCoins();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextBindingAdapter.setText(this.textView, itemFormattedCoins);
    }
  }

  @Override
  public boolean hv(int localFieldId, int fieldId, Object object) {
    // Slot 0 matches the qh(0, item) call in setItemModel.
    switch (localFieldId) {
      case 0:
        return onChangeItem((UserInviteInfo) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(UserInviteInfo item, int fieldId) {
    // Only field 0 of the item marks it dirty. Other fields return false and leave the text as it
    // is.
    if (fieldId == 0) {
      synchronized (this) {
          this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void jY() {
    synchronized (this) {
      // This assigns 4 rather than 8, because 4 is the bit inside this class's 0x5 mask, so the
      // next fg redraws the coins.
      dirtyFlags = 4;
    }
    pw();
  }

  @Override
  public boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 10 reaches setItemModel, the same id passed to notifyPropertyChanged there. Unknown ids
    // return false.
    if (10 == variableId) {
      setItemModel((UserInviteInfo) variable);
    }
    else if (1 == variableId) {
      ChatUserHolder detail = (ChatUserHolder) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemModel(@Nullable UserInviteInfo item) {
    // qh is called with slot 0 before the field is assigned, matching case 0 in hv.
    qh(0, item);
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    pw();
  }

  @Override
  public void setClickHandler(@Nullable ChatUserHolder detail) {
  }
}
