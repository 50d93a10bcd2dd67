package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ActionBaseBinding and ActionButtonBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads root from it.
 */
public abstract class ActionIconBinding extends kg_2 {
    public final ImageView root;

    public ActionIconBinding(Object bindingComponent, View rootView, int localFieldCount, ImageView root) {
        super(rootView, localFieldCount, bindingComponent);
        this.root = root;
    }
}
