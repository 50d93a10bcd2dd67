package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ToolbarBinding: two texts, an action view and an included
 * card, observed as its one local field. ImageBaseBinding lifts these views out of it. The
 * including binding holds it in a slot, makes it contained, and hands rebinds, pending checks and
 * the lifecycle owner on to it.
 */
public abstract class ItemBodyBinding extends kg_2 {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextBaseBinding includedCard;
    public final View actionView;

    public ItemBodyBinding(Object bindingComponent, View root, TextView primaryText,
            TextView secondaryText, TextBaseBinding includedCard, View actionView) {
        super(root, 1, bindingComponent);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.includedCard = includedCard;
        this.actionView = actionView;
    }
}
