/*
 * Loads the avatar string of a NewUserInfo into avatarView through ImageLoaderKt.loadImage.
 * setUserInfo sets bit 0x1 and jY sets 0x4. fg snapshots and clears the flags and reloads the
 * image when either bit is present. The status variable is accepted through m3, but setStatus
 * discards it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.lib_commons.model.search.NewUserInfo;

import app.avatar.ImageLoaderKt;
import app.newuser.NewUserItem;

public final class UserAvatarBinding2 extends AvatarHolderBinding {

  public UserAvatarBinding2(Object component, View root, ImageView avatarView) {
    super((Object) component, (View) root, (ImageView) avatarView);
  }
  @Override
  public final void fg() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    NewUserInfo userInfo = this.userInfo;
    String userInfoAvatar = null;

    // 0x5 covers setUserInfo's 0x1 and jY's 0x4. With a null userInfo, loadImage is called with a
    // null string.
    if ((dirtyFlags & 0x5L) != 0) {

        if (userInfo != null) {
            // read userInfo.avatar
            userInfoAvatar = userInfo.getAvatar();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        ImageLoaderKt.loadImage(this.avatarView, userInfoAvatar);
    }
  }
  @Override
  public final void jY() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    pw();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * userInfo is not observed for field changes, so only setUserInfo or jY can trigger a reload.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    return false;
  }
  @Override
  public final boolean m3(int variableId, Object variable)  {
      boolean variableSet = true;
    // The ids match UserDetailBinding's: 10 for the user info and 1 for the status. Any other id
    // returns false.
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
  public final void setStatus(NewUserItem status) {}

  @Override
  public final void setUserInfo(NewUserInfo userInfo) {
    this.userInfo = userInfo;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    pw();
  }
  // dirty flag
  public long dirtyFlags;
}
