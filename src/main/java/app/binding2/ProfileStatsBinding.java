package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ProfileBaseBinding2 and ProfileFullBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads countText from it.
 */
public abstract class ProfileStatsBinding extends kg_2 {
    public final TextView countText;

    public ProfileStatsBinding(Object bindingComponent, View root, int localFieldCount, TextView countText) {
        super(root, localFieldCount, bindingComponent);
        this.countText = countText;
    }
}
