package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of a layout included by RecyclerBindingBase. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it
 * reads listView from it.
 */
public abstract class IncludedListBinding extends kg_2 {
    public final RecyclerView listView;

    public IncludedListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView listView) {
        super(root, localFieldCount, bindingComponent);
        this.listView = listView;
    }
}
