/*
 * Abstract binding for a slot holding a plain View. Subclasses must supply setUser and setProfile,
 * which MainScreenBinding calls on its footer.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import app.guess.PrivateRoomViewModel;
import app.live.ui3.UserModel;

public abstract class ViewSlotBinding extends kg_2 {

  public final View slotView;

  public ViewSlotBinding(Object bindingComponent, View root, View slotView) {
    super(root, 0, bindingComponent);
    this.slotView = slotView;
  }
  public abstract void setUser(UserModel user);

  public abstract void setProfile(PrivateRoomViewModel profile);

}
