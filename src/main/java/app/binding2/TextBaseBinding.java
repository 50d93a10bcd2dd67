/*
 * Abstract binding over kg_2 that holds a single TextView supplied by the subclass constructor and
 * fixed for the binding's life.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends androidx.databinding.kg_2 {

    public final TextView textView;
    public TextBaseBinding(Object component, View root, TextView textView) {
        super(root, 0, component);
        this.textView = textView;
    }
}
