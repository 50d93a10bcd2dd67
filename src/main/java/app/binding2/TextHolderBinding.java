/*
 * Abstract binding holding one TextView called text, passing zero as the int argument of its super
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TextHolderBinding extends kg_2 {

    public final TextView text;

    public TextHolderBinding(Object bindingComponent, View root, TextView text) {
        super(root, 0, bindingComponent);
        this.text = text;
    }
}
