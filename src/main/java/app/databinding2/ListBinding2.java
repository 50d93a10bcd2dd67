package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of the list layout that CardRowBinding includes: one text view, which the including
 * binding lifts out.
 */
public abstract class ListBinding2 extends kg_2 {
    public final TextView textView;

    public ListBinding2(Object bindingComponent, View root, TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
