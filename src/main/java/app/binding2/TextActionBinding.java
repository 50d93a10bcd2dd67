/*
 * Keeps the TextView of a root view for subclasses, which must implement executeBindings; the kg_2
 * constructor gets root, 0 and the object.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TextActionBinding extends kg_2 {
    public final TextView textView;

    public TextActionBinding(Object object, View root, TextView textView) {
        super(root, 0, object);
        this.textView = textView;
    }

    public abstract void executeBindings();
}
