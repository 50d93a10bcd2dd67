package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by MediaCardDetailBinding and MediaCardBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads boundView from it.
 */
public abstract class TrailingBinding extends kg_2 {
    public final TextView boundView;

    public TrailingBinding(Object bindingComponent, View root, int localFieldCount, TextView boundView) {
        super(root, localFieldCount, bindingComponent);
        this.boundView = boundView;
    }
}
