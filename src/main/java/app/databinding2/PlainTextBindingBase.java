package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * Binding of an included layout that holds a single text view.
 */
public abstract class PlainTextBindingBase extends kg_2 {
    public final TextView tvText;

    public PlainTextBindingBase(Object bindingComponent, View root, TextView tvText) {
        super(root, 0, bindingComponent);
        this.tvText = tvText;
    }
}
