package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by SeatStatusBinding and SeatBaseBinding. The including binding
 * holds it in a slot, makes it contained, and hands rebinds, pending checks and the lifecycle
 * owner on to it; it reads labelText from it.
 */
public abstract class SeatIndicatorBinding extends kg_2 {
    public final TextView labelText;

    public SeatIndicatorBinding(Object bindingComponent, View root, int localFieldCount, TextView labelText) {
        super(root, localFieldCount, bindingComponent);
        this.labelText = labelText;
    }
}
