package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ProfileBindingBase and LiveRoomPanelBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads avatarLabel from it.
 */
public abstract class ProfileAvatarBinding extends kg_2 {
    public final TextView avatarLabel;

    public ProfileAvatarBinding(Object bindingComponent, View root, int localFieldCount, TextView avatarLabel) {
        super(root, localFieldCount, bindingComponent);
        this.avatarLabel = avatarLabel;
    }
}
