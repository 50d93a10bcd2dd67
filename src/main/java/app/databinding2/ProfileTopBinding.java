package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ProfileBindingBase and LiveRoomPanelBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads iconStart from it.
 */
public abstract class ProfileTopBinding extends kg_2 {
    public final ImageView iconStart;

    public ProfileTopBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconStart) {
        super(root, localFieldCount, bindingComponent);
        this.iconStart = iconStart;
    }
}
