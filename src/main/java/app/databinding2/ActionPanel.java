package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of the layout that MiniPlayerBinding3 includes for its actions. The including binding
 * holds it in a slot, makes it contained and hands rebinds, pending checks and the lifecycle owner
 * on to it; SvgaPlayerBinding reads actionText from it.
 */
public abstract class ActionPanel extends kg_2 {
    public final TextView actionText;

    public ActionPanel(Object bindingComponent, View root, int localFieldCount, TextView actionText) {
        super(root, localFieldCount, bindingComponent);
        this.actionText = actionText;
    }
}
