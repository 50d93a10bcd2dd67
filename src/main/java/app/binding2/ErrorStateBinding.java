package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by MainContentBaseBinding. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it
 * reads labelView from it.
 */
public abstract class ErrorStateBinding extends kg_2 {
    public final TextView labelView;

    public ErrorStateBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView) {
        super(root, localFieldCount, bindingComponent);
        this.labelView = labelView;
    }
}
