package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by IncludedLayoutBinding and LiveRoomBindingBase. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads noteView from it.
 */
public abstract class ItemCountBinding extends kg_2 {
    public final TextView noteView;

    public ItemCountBinding(Object bindingComponent, View root, int localFieldCount, TextView noteView) {
        super(root, localFieldCount, bindingComponent);
        this.noteView = noteView;
    }
}
