/*
 * Binding over a single view slot that accepts user and profile but binds neither. fg only clears
 * dirtyFlags, and setUser and setProfile are empty.
 */
package app.databinding2;

import android.view.View;

import app.guess.PrivateRoomViewModel;
import app.live.ui3.UserModel;

public final class EmptyViewBinding extends ViewSlotBinding {
  public long dirtyFlags;

  public EmptyViewBinding(Object bindingComponent, View root, View cancel) {
    super(bindingComponent, root, cancel);
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }


  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
      // Ids 4 and 35 are accepted and return true without keeping the value; other ids return
      // false.
      if (4 == variableId) {
        UserModel user = (UserModel) variable;
      }
      else if (35 == variableId) {
        PrivateRoomViewModel profile = (PrivateRoomViewModel) variable;
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setUser(UserModel user) {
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
    default :
        return false;
    }
  }

  @Override
  public final void jY() {
    synchronized(this) {
        // 4 is the only bit ever set here, and it stays until fg clears it.
        dirtyFlags = 4;
    }
    pw();
  }

}
