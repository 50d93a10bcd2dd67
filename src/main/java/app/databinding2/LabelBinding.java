/*
 * Abstract base for label bindings. It keeps the label TextView, requires setUser and setProfile
 * from each subclass, and passes 0 as the superclass's second argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.guess.PrivateRoomViewModel;
import app.live.ui3.UserModel;

public abstract class LabelBinding extends kg_2 {

  public final TextView labelView;

  public LabelBinding(Object bindingComponent, View root, TextView labelView) {
    super(root, 0, bindingComponent);
    this.labelView = labelView;
  }
  public abstract void setUser(UserModel user);

  public abstract void setProfile(PrivateRoomViewModel profile);

}
