package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ItemActionBinding2 and ItemBaseBinding2. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads root from it.
 */
public abstract class ActionLabelBinding extends kg_2 {
    public final TextView root;

    public ActionLabelBinding(Object bindingComponent, View rootView, int localFieldCount, TextView root) {
        super(rootView, localFieldCount, bindingComponent);
        this.root = root;
    }
}
