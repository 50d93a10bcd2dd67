/*
 * Binds a user's country icon into the flag ImageView, showing the view only when that icon is not
 * null. The icon is read from the user's userInfo live value. setUser and hv set dirty bits and jY
 * sets the full-rebind bit. fg then takes and clears the bits under the lock, recomputes the icon
 * and applies it when any of those bits is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.databinding.BindingAdapters;
import app.guess.PrivateRoomViewModel;
import app.livedata.SafeLiveData;
import app.live.ui3.UserModel;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class CountryFlagBinding extends FlagImageBinding {
  public long dirtyFlags;

  public CountryFlagBinding(Object bindingComponent, View root, ImageView flagView) {
    super(bindingComponent, root, flagView);
  }

  @Override
  public final void fg() {
    long dirtyFlags = 0;

    // Copying and clearing under the lock means bits set while fg runs stay set for a later pass
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    SafeLiveData<UserInfo> userUserInfo = null;
    boolean userInfoCountryIconNull = false;
    UserInfo userInfo = null;
    UserModel user = this.user;
    String userInfoCountryIcon = null;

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
        userInfoCountryIcon = userInfo.getCountryIcon();
      }


      // A missing user, live value or info leaves the icon null, which hides the flag; an icon
      // string such as "x" gives a visible flag and loads that string.
      userInfoCountryIconNull = (userInfoCountryIcon) == (null);
    }

    if ((dirtyFlags & 11L) != 0) {
      BindingAdapters.setVisibleIf(this.flagView, !userInfoCountryIconNull);
      BindingAdapters.loadImage(this.flagView, userInfoCountryIcon, null);
    }
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
      if (4 == variableId) {
        setUser((UserModel) variable);
      }
      else if (35 == variableId) {
        // The profile id 35 is accepted but the value is not kept, and setProfile is empty as
        // well.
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
        // Only fieldId 0 from local field 0 sets bit 1; any other field id returns false and
        // leaves the flags unchanged.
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
