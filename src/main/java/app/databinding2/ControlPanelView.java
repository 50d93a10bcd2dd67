package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of the layout that ListSectionBinding includes as its content part. The including
 * binding holds it in a slot, makes it contained and hands rebinds, pending checks and the
 * lifecycle owner on to it.
 */
public abstract class ControlPanelView extends kg_2 {
    public ControlPanelView(Object bindingComponent, View root, int localFieldCount) {
        super(root, localFieldCount, bindingComponent);
    }
}
