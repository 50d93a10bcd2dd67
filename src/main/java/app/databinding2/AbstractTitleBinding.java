/*
 * Abstract binding base that holds one TextView as titleView; TitleLabelBinding extends it and
 * passes its text view through.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractTitleBinding extends androidx.databinding.kg_2 {

    public final TextView titleView;

    public AbstractTitleBinding(Object bindingComponent, View root, TextView titleView) {
        super(root, 0, bindingComponent);
        this.titleView = titleView;
    }
}
