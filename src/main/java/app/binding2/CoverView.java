package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ImageItemBinding18, which reads its label.
 */
public abstract class CoverView extends kg_2 {
    public final TextView label;

    public CoverView(Object bindingComponent, View root, int localFieldCount, TextView label) {
        super(root, localFieldCount, bindingComponent);
        this.label = label;
    }
}
