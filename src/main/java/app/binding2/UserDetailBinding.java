/*
 * Shows a user's gender and age in nameText and passes the same user info and status down to the
 * included nameBinding. The bits are 0x1 from a field-0 change in nameBinding, 0x2 from
 * setUserInfo, 0x4 from setStatus and 0x8 from jY. fg snapshots and clears them. It formats and
 * forwards userInfo on 0x2 or 0x8 and forwards status on 0x4 or 0x8, then calls nameBinding.al().
 * jY, fR and nN likewise reach into nameBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.search.NewUserInfo;

import app.databinding.GenderFormatter;
import app.newuser.NewUserItem;

public final class UserDetailBinding extends UserDetailHolderBinding {
  public static final androidx.databinding.kg_2.cD sIncludes;

  static {
    sIncludes = new androidx.databinding.kg_2.cD(3);
    // shift each printable character to decode the string below
    char[] chars = new char[49];
    // Each code from 33 to 127 drops by 37, is reduced mod 94 and raised by 33. Java's % keeps the
    // sign, hence the +94 step: for example, 33 gives -4, then 90, then 123.
    for (int i = 0; i < 49; i++) {
      int charAt = "i|xvegxcmrgpyhicmxiqcwievglcviwypxcpmwxc;7=6:8:;6".charAt(i);
      if (charAt <= 127 && charAt >= 33) {
        charAt -= 37;
        int shifted = charAt % 94;
        if (shifted < 0) {
          shifted += 94;
        }
        charAt = shifted + 33;
      }
      chars[i] = (char) charAt;
    }
    String[] includeNames = {new String(chars)};
    // Unlike the other include tables in this package, no SparseIntArray of view ids is built for
    // this class.
    sIncludes.u(0, new int[] {2}, new int[] {R.layout.jyc}, includeNames);
  }

  public UserDetailBinding(Object component, View root, LinearLayout rootLayout, TextView nameText, UserNameHolderBinding nameBinding) {
    super((Object) component, (View) root, (LinearLayout) rootLayout, (TextView) nameText, (UserNameHolderBinding) nameBinding);
  }
  @Override
  public final void fg() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    NewUserInfo userInfo = this.userInfo;
    // These defaults are what setGenderAge receives when userInfo is null: age 0 and a null
    // gender.
    int userInfoAge = 0;
    String userInfoGender = null;
    NewUserItem status = this.status;

    if ((dirtyFlags & 0xaL) != 0) {

        if (userInfo != null) {
            // read userInfo.age
            userInfoAge = userInfo.getAge();
            // read userInfo.gender
            userInfoGender = userInfo.getGender();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        GenderFormatter.setGenderAge(this.nameText, userInfoGender, userInfoAge);
                this.nameBinding.setUserInfo(userInfo);
    }
    // Example: after setStatus alone the flags are 0x4. 0x4 & 0xa is 0, so the text is left alone,
    // while 0x4 & 0xc is 4, so only the status is forwarded.
    if ((dirtyFlags & 0xcL) != 0) {
            this.nameBinding.setStatus(status);
    }
    // Bit 0x1 alone matches neither mask, so a change inside nameBinding leads only to this call.
    nameBinding.al();
  }
  @Override
  public final void jY() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    nameBinding.jY();
    pw();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (nameBinding.fR()) {
        return true;
    }
    return false;
  }

  private boolean onChangeNameBinding(UserNameHolderBinding NameBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeNameBinding((UserNameHolderBinding) object, fieldId);
    }
    return false;
  }
  @Override
  public final boolean m3(int variableId, Object variable)  {
      boolean variableSet = true;
    if (10 == variableId) {
            setUserInfo((NewUserInfo) variable);
    }
    else if (1 == variableId) {
            setStatus((NewUserItem) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    nameBinding.nN(lifecycleOwner);
  }

  @Override
  public final void setStatus(NewUserItem status) {
    this.status = status;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    pw();
  }

  @Override
  public final void setUserInfo(NewUserInfo userInfo) {
    this.userInfo = userInfo;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    pw();
  }
  // dirty flag
  public long dirtyFlags;
}
