package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by AbstractCardBinding. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it.
 */
public abstract class CardFooterBinding2 extends kg_2 {
    public final TextView text;

    public CardFooterBinding2(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(root, localFieldCount, bindingComponent);
        this.text = text;
    }
}
