package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of a layout included by InputBinding and SearchBinding. The including binding holds
 * it in a slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on
 * to it; it reads recycler from it.
 */
public abstract class ButtonRowBinding extends kg_2 {
    public final RecyclerView recycler;

    public ButtonRowBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recycler) {
        super(root, localFieldCount, bindingComponent);
        this.recycler = recycler;
    }
}
