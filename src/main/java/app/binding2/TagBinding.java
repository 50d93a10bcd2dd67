package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * Base of a binding whose layout is one TextView, held as textView; it is also the type of the
 * includes that hold that layout.
 */
public abstract class TagBinding extends kg_2 {
    public final TextView textView;

    public TagBinding(Object bindingComponent, View root, TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
