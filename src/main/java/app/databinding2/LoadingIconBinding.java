package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by LoadingBaseBinding. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it
 * reads icon from it.
 */
public abstract class LoadingIconBinding extends kg_2 {
    public final ImageView icon;

    public LoadingIconBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon) {
        super(root, localFieldCount, bindingComponent);
        this.icon = icon;
    }
}
