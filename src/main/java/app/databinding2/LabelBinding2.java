package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ToolbarBinding2 and AvatarBinding. The including binding
 * holds it in a slot, makes it contained, and hands rebinds, pending checks and the lifecycle
 * owner on to it; it reads textView from it.
 */
public abstract class LabelBinding2 extends kg_2 {
    public final TextView textView;

    public LabelBinding2(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(root, localFieldCount, bindingComponent);
        this.textView = textView;
    }

    /** Sets the item of the including layout (AvatarBinding hands on its RoomTipDialog model). */
    public abstract void bindItem(Object item);
}
