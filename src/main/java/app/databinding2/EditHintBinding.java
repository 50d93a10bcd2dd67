/*
 * Shows the user's hint string as the EditText hint, read from user.hint, a StringValue. setUser
 * sets bit 2, a change reported through hv for local field 0 sets bit 1, and jY sets bit 8. fg
 * applies the hint when any bit in mask 11 is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import app.guess.PrivateRoomViewModel;
import app.livedata.StringValue;
import app.live.ui3.UserModel;

public final class EditHintBinding extends BindingBase {
  public long dirtyFlags;

  public EditHintBinding(Object bindingComponent, View root, EditText editText) {
    super(bindingComponent, root, editText);
  }

  @Override
  public final void fg() {
    long dirtyFlags = 0;

    // Bits are copied and cleared together under the lock, so a bit set during this pass survives
    // for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    UserModel user = this.user;

    StringValue viewModelHint = null;

    String viewModelHintValue = null;

    // hint changed, user changed or full rebind
    if (((dirtyFlags & 11L) != 0)) {

      if (user != null) {
        viewModelHint = user.hint;
      }

      sc(0, viewModelHint);


      // With no user or no hint object, the hint is set to null rather than left as it was.
      if (viewModelHint != null) {
        viewModelHintValue = viewModelHint.getValue();
      }
    }
    if ((dirtyFlags & 11L) != 0) {
      this.editText.setHint(viewModelHintValue);
    }
  }


  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
      if (4 == variableId) {
        setUser((UserModel) variable);
      }
      else if (35 == variableId) {
        // Id 35 is accepted but the profile is dropped.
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
        StringValue userHint = (StringValue) object;
        // Only fieldId 0 sets bit 1; other field ids return false.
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
