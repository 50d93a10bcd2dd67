package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ItemBaseBinding2. The including binding holds it in a slot,
 * makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it reads
 * titleView from it.
 */
public abstract class TextHolderBinding extends kg_2 {
    public final TextView titleView;

    public TextHolderBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(root, localFieldCount, bindingComponent);
        this.titleView = titleView;
    }
}
