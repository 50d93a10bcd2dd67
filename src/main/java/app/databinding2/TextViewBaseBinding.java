package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout that is one text view, taken by SharedItemBinding's list constructor,
 * which keeps the text view as its text.
 */
public abstract class TextViewBaseBinding extends kg_2 {
    public final TextView textView;

    public TextViewBaseBinding(Object bindingComponent, View root, TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
