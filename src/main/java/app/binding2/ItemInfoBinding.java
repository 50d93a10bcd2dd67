package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ItemHeaderBinding and ItemHeaderBindingImpl. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads titleText from it.
 */
public abstract class ItemInfoBinding extends kg_2 {
    public final TextView titleText;

    public ItemInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(root, localFieldCount, bindingComponent);
        this.titleText = titleText;
    }
}
