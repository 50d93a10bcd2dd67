package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of the header row that the expanded card includes: its subtitle, which
 * ItemHeaderBinding3 lifts out.
 */
public abstract class HeaderRow extends kg_2 {
    public final TextView subtitle;

    public HeaderRow(Object bindingComponent, View root, TextView subtitle) {
        super(root, 0, bindingComponent);
        this.subtitle = subtitle;
    }
}
