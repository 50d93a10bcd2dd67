package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by LiveRoomEffectBinding and LiveSvgBaseBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads tvText from it.
 */
public abstract class RelationNameBinding extends kg_2 {
    public final TextView tvText;

    public RelationNameBinding(Object bindingComponent, View root, int localFieldCount, TextView tvText) {
        super(root, localFieldCount, bindingComponent);
        this.tvText = tvText;
    }
}
