/*
 * Abstract base for flag-image bindings. It keeps the flag ImageView and a user field that
 * subclasses fill in setUser and read in fg.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import app.guess.PrivateRoomViewModel;
import app.live.ui3.UserModel;

public abstract class FlagImageBinding extends kg_2 {

  public UserModel user;

  public final ImageView flagView;

  public FlagImageBinding(Object bindingComponent, View root, ImageView flagView) {
    // The 1 matches the single local field id, 0, that CountryFlagBinding.hv handles.
    super(root, 1, bindingComponent);
    this.flagView = flagView;
  }
  public abstract void setUser(UserModel user);

  public abstract void setProfile(PrivateRoomViewModel profile);

}
