/*
 * Writes a gender-and-age text into nameView through GenderFormatter, using the user's userInfo
 * live value. Bit 1 comes from hv for local field 0, bit 2 from setUser and bit 8 from jY. fg
 * copies and clears them under the lock and reformats when any bit in 11 is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.databinding.GenderFormatter;
import app.guess.PrivateRoomViewModel;
import app.livedata.SafeLiveData;
import app.live.ui3.UserModel;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

public final class GenderTextBinding extends UserTextBinding {
  public long dirtyFlags;

  public GenderTextBinding(Object bindingComponent, View root, TextView nameView) {
    super(bindingComponent, root, nameView);
  }

  @Override
  public final void fg() {
    long dirtyFlags = 0;

    // Changes flagged after this copy stay in the field for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    SafeLiveData<UserInfo> userUserInfo = null;
    UserModel user = this.user;
    String userInfoGender = null;
    // The defaults, a null gender and age 0, are passed on unchanged when the user, live value or
    // info is missing.
    int userInfoAge = 0;
    UserProperties userInfo = null;

    // user info changed, user changed or full rebind
    if (((dirtyFlags & 11L) != 0)) {

      if (user != null) {
        userUserInfo = user.userInfo;
      }

      sc(0, userUserInfo);


      if (userUserInfo != null) {
        userInfo = userUserInfo.getValue();
      }

      if (userInfo != null) {
        userInfoGender = userInfo.getGender();
        userInfoAge = userInfo.getAge();
      }
    }

    if ((dirtyFlags & 11L) != 0) {

      // Gender and age come from the same info read, so both always reflect one value.
      GenderFormatter.setGenderText(nameView, userInfoGender, userInfoAge);
    }
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
      if (4 == variableId) {
        setUser((UserModel) variable);
      }
      else if (35 == variableId) {
        // Id 35 is accepted and returns true, but the profile is not stored.
        PrivateRoomViewModel profile = (PrivateRoomViewModel) variable;
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setUser(UserModel user) {
    this.user = user;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(4);
    pw();
  }
  @Override
  public final void setProfile(PrivateRoomViewModel profile) {
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean hv(int mLocalFieldId, int fieldId, Object object) {
    switch (mLocalFieldId) {
      case 0 :
        SafeLiveData userUserInfo = (SafeLiveData) object;
        // Only fieldId 0 sets bit 1; other field ids return false with the flags untouched.
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 1;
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
        dirtyFlags = 8;
    }
    pw();
  }

}
