package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ProfileBindingBase and LiveRoomPanelBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads iconEnd from it.
 */
public abstract class ProfileMiddleBinding extends kg_2 {
    public final ImageView iconEnd;

    public ProfileMiddleBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconEnd) {
        super(root, localFieldCount, bindingComponent);
        this.iconEnd = iconEnd;
    }
}
