package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by PkBaseBinding and PkOverlayBinding. The including binding
 * holds it in a slot, makes it contained, and hands rebinds, pending checks and the lifecycle
 * owner on to it; it reads container from it.
 */
public abstract class PkPanelBinding extends kg_2 {
    public final FrameLayout container;

    public PkPanelBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(root, localFieldCount, bindingComponent);
        this.container = container;
    }
}
