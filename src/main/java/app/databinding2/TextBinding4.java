/*
 * Abstract binding holding one TextView named text, constructed by calling kg_2 with root, 0 and
 * bindingComponent.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public abstract class TextBinding4 extends androidx.databinding.kg_2 {

    public final TextView text;

    public TextBinding4(Object bindingComponent, View root,
            TextView text) {
        super(root, 0, bindingComponent);
        this.text = text;
    }

}
