package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ProfileBindingBase and LiveRoomPanelBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads labelTwo from it.
 */
public abstract class ProfileSideBinding extends kg_2 {
    public final TextView labelTwo;

    public ProfileSideBinding(Object bindingComponent, View root, int localFieldCount, TextView labelTwo) {
        super(root, localFieldCount, bindingComponent);
        this.labelTwo = labelTwo;
    }
}
