/*
 * Binds a UserInviteInfo and a ChatUserHolder to one TextView. The view is enabled only while no
 * item is set or the item's invite status is 0. Its text is the holder's label, and clicks go to a
 * ClickHandler wrapping both objects. Setters and item field changes raise bits in dirtyFlags:
 * item 0x1, detail 0x2, item field 32 0x4, and jY 0x8. fg takes these bits and refreshes only the
 * view properties whose masks they hit.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.databinding.BindingAdapters;
import app.databinding.ClickHandler;
import app.live.binding.ChatUserHolder;
import app.live.binding.DetailItemPair;
import app.live.model2.UserInviteInfo;
import app.textadapters.TextBindingAdapter;

public final class EnabledTextBinding extends TextRowBinding {

  // pending change bits
  public long dirtyFlags;

  public EnabledTextBinding(Object bindingComponent, View root, TextView textView) {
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
    UserInviteInfo item = this.item;
    ChatUserHolder detail = this.detail;
    // 0xd is 0x1, 0x4 and 0x8, so only item-related changes re-evaluate enabled. For example,
    // setDetail alone leaves flags at 0x2, so this stays false, but the setEnabled call below is
    // skipped as well and the view keeps its previous state.
    boolean enabled = false;
    // enabled while no invite status is set
    if ((dirtyFlags & 0xfL) != 0 && (dirtyFlags & 0xdL) != 0
        && (item == null || item.getInviteStatus() == 0)) {
      enabled = true;
    }
    // 0xb covers item 0x1, detail 0x2 and 0x8, because the handler wraps both objects.
    long clickFlags = dirtyFlags & 0xbL;
    String detailLabel = null;
    ClickHandler clickHandler;
    if (clickFlags != 0) {
      // The label depends on the detail alone. When only 0x1 is set, it stays null, but setText is
      // also skipped because 0xa is not hit.
      detailLabel = (dirtyFlags & 0xaL) != 0 && detail != null ? detail.label : null;
      // A null detail yields a null handler, which is passed on to setOnClick as is.
      if (detail != null) {
        DetailItemPair pair = new DetailItemPair(detail, item);
        clickHandler = new ClickHandler(pair);
      } else {
        clickHandler = null;
      }
    } else {
      clickHandler = null;
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.textView.setEnabled(enabled);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      TextBindingAdapter.setText(this.textView, detailLabel);
    }
    if (clickFlags != 0) {

      BindingAdapters.setOnClick(this.textView, clickHandler);
    }
  }

  @Override
  public boolean hv(int localFieldId, int fieldId, Object object) {
    // Slot 0 matches the qh(0, item) call in setItem.
    switch (localFieldId) {
      case 0:
        return onChangeItem((UserInviteInfo) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(UserInviteInfo item, int fieldId) {
    // Field 0 marks the whole item with 0x1, which touches enabled and click. Field 32 sets 0x4,
    // which only re-evaluates enabled. Any other field returns false.
    if (fieldId == 0) {
      synchronized (this) {
          this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 32) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void jY() {
    synchronized (this) {
      // This assigns 8 rather than OR-ing it. Because 8 lies inside the 0xd, 0xa and 0xb masks,
      // the next fg refreshes all three view properties.
      dirtyFlags = 8;
    }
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
  public void setDetail(@Nullable ChatUserHolder detail) {
    this.detail = detail;
    synchronized (this) {
      dirtyFlags |= 0x2L;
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
}
