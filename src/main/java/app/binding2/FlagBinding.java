package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by LoginFormBinding. The including binding holds it in a slot,
 * makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it reads
 * root from it.
 */
public abstract class FlagBinding extends kg_2 {
    public final View root;

    public FlagBinding(Object bindingComponent, View rootView, int localFieldCount, View root) {
        super(rootView, localFieldCount, bindingComponent);
        this.root = root;
    }
}
