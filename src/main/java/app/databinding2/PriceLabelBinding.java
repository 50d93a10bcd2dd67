package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by LiveRoomBindingBase. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it
 * reads priceView from it.
 */
public abstract class PriceLabelBinding extends kg_2 {
    public final TextView priceView;

    public PriceLabelBinding(Object bindingComponent, View root, int localFieldCount, TextView priceView) {
        super(root, localFieldCount, bindingComponent);
        this.priceView = priceView;
    }
}
