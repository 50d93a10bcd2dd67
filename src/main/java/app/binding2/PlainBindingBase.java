package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ProfileDetailBinding2, which holds it in a slot and hands
 * rebinds, pending checks and the lifecycle owner on to it.
 */
public abstract class PlainBindingBase extends kg_2 {
    public PlainBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(root, localFieldCount, bindingComponent);
    }
}
