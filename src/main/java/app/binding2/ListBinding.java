package app.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of a layout included by SettingsBinding, InputBinding, SearchBinding and
 * BaseSearchBinding. The including binding holds it in a slot, makes it contained, and hands
 * rebinds, pending checks and the lifecycle owner on to it; it reads input and recyclerView from
 * it.
 */
public abstract class ListBinding extends kg_2 {
    public final EditText input;
    public final RecyclerView recyclerView;

    public ListBinding(Object bindingComponent, View root, int localFieldCount, EditText input, RecyclerView recyclerView) {
        super(root, localFieldCount, bindingComponent);
        this.input = input;
        this.recyclerView = recyclerView;
    }
}
