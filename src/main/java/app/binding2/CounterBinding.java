package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by PlayerBinding and HomeFragmentBinding. The including binding
 * holds it in a slot, makes it contained, and hands rebinds, pending checks and the lifecycle
 * owner on to it; it reads detailView from it.
 */
public abstract class CounterBinding extends kg_2 {
    public final TextView detailView;

    public CounterBinding(Object bindingComponent, View root, int localFieldCount, TextView detailView) {
        super(root, localFieldCount, bindingComponent);
        this.detailView = detailView;
    }
}
