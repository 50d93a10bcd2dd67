package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by MainContentBaseBinding, ContentBinding and
 * MainScreenBinding. The including binding holds it in a slot, makes it contained, and hands
 * rebinds, pending checks and the lifecycle owner on to it; it reads amount from it.
 */
public abstract class FooterBinding5 extends kg_2 {
    public final TextView amount;

    public FooterBinding5(Object bindingComponent, View root, int localFieldCount, TextView amount) {
        super(root, localFieldCount, bindingComponent);
        this.amount = amount;
    }
}
