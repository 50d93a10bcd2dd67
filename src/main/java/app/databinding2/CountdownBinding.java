package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by DetailHeaderBinding and RoomSuperWinBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads countdownIcon from it.
 */
public abstract class CountdownBinding extends kg_2 {
    public final ImageView countdownIcon;

    public CountdownBinding(Object bindingComponent, View root, int localFieldCount, ImageView countdownIcon) {
        super(root, localFieldCount, bindingComponent);
        this.countdownIcon = countdownIcon;
    }
}
