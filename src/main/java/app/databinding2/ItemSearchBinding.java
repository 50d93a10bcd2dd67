package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import app.guess.PrivateRoomViewModel;
import app.live.ui3.UserModel;

/**
 * The binding of a layout included by MainListBinding and MainScreenBinding. The including binding
 * holds it in a slot, makes it contained, hands rebinds, pending checks and the lifecycle owner on
 * to it, and passes its variables on through setUser, setProfile.
 */
public abstract class ItemSearchBinding extends kg_2 {
    public ItemSearchBinding(Object bindingComponent, View root, int localFieldCount) {
        super(root, localFieldCount, bindingComponent);
    }

    public abstract void setUser(UserModel user);

    public abstract void setProfile(PrivateRoomViewModel profile);
}
