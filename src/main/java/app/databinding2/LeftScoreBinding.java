package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by PkScoreBindingBase. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it
 * reads dividerView from it.
 */
public abstract class LeftScoreBinding extends kg_2 {
    public final View dividerView;

    public LeftScoreBinding(Object bindingComponent, View root, int localFieldCount, View dividerView) {
        super(root, localFieldCount, bindingComponent);
        this.dividerView = dividerView;
    }
}
