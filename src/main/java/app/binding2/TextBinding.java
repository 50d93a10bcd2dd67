/*
 * Abstract binding with no local fields that keeps the single TextView passed to its constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TextBinding extends kg_2 {

    public final TextView textView;

    public TextBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }

}
