/*
 * Abstract base storing one non-null TextView and passing the root, 0 and the component to kg_2.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class TextBinding5 extends kg_2 {

    @NonNull
    public final TextView textView;

    public TextBinding5(Object _bindingComponent, View _root, TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }
}
