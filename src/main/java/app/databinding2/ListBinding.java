package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of a layout included by PanelBindingBase, CardRowBinding and PanelWithListBinding.
 * The including binding holds it in a slot, makes it contained, and hands rebinds, pending checks
 * and the lifecycle owner on to it; it reads recyclerView from it.
 */
public abstract class ListBinding extends kg_2 {
    public final RecyclerView recyclerView;

    public ListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(root, localFieldCount, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
