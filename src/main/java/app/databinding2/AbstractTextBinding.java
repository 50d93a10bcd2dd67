/*
 * Abstract binding base that keeps the TextView given at construction as textView, passing 0 as
 * the superclass count argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractTextBinding extends androidx.databinding.kg_2 {

    public final TextView textView;

    public AbstractTextBinding(Object bindingComponent, View root, TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
