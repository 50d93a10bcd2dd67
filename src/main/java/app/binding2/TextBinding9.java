/*
 * Abstract base holding a single TextView for subclasses such as TextItemBinding10, with 0 passed
 * as kg_2's middle argument.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TextBinding9 extends kg_2 {
    public final TextView textView;

    public TextBinding9(Object _bindingComponent, View _root, TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }
}
