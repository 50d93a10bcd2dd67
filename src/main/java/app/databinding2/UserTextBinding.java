/*
 * Abstract base for user text bindings. It keeps nameView and a user field that subclasses set in
 * setUser and read when binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.guess.PrivateRoomViewModel;
import app.live.ui3.UserModel;

public abstract class UserTextBinding extends kg_2 {

  public UserModel user;

  public final TextView nameView;

  public UserTextBinding(Object bindingComponent, View root, TextView nameView) {
    // The 1 matches local field 0, the only one GenderTextBinding.hv handles.
    super(root, 1, bindingComponent);
    this.nameView = nameView;
  }
  public abstract void setUser(UserModel user);

  public abstract void setProfile(PrivateRoomViewModel profile);

}
