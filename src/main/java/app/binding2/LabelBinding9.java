/*
 * Abstract base binding that holds a single TextView and watches no local fields;
 * LabelItemBinding4 fills it.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class LabelBinding9 extends androidx.databinding.kg_2 {

    public final TextView textView;

    public LabelBinding9(
            Object bindingComponent,
            View view,
            TextView textView
    ) {

        super(view, 0, bindingComponent);
        this.textView = textView;
    }
}
