package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by PlayerBinding and HomeFragmentBinding. The including binding
 * holds it in a slot, makes it contained, and hands rebinds, pending checks and the lifecycle
 * owner on to it; it reads menuView from it.
 */
public abstract class MenuBinding extends kg_2 {
    public final TextView menuView;

    public MenuBinding(Object bindingComponent, View root, int localFieldCount, TextView menuView) {
        super(root, localFieldCount, bindingComponent);
        this.menuView = menuView;
    }
}
