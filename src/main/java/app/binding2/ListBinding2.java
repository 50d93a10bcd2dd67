package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * Binding of an included layout that holds a single text view.
 */
public abstract class ListBinding2 extends kg_2 {
    public final TextView textView;

    public ListBinding2(Object bindingComponent, View root, TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
