package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by DetailPanelBinding5 and MainScreenBinding5. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads label from it.
 */
public abstract class ToolbarBinding3 extends kg_2 {
    public final TextView label;

    public ToolbarBinding3(Object bindingComponent, View root, int localFieldCount, TextView label) {
        super(root, localFieldCount, bindingComponent);
        this.label = label;
    }
}
