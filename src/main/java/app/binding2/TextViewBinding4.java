/*
 * Abstract base binding that holds a single TextView and watches no local fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class TextViewBinding4 extends androidx.databinding.kg_2 {

    public final TextView textView;

    public TextViewBinding4(
            Object bindingComponent,
            View view,
            TextView textView
    ) {

        // A local field count of 0 means hv-style change tracking has nothing to watch at this
        // level.
        super(view, 0, bindingComponent);

        this.textView = textView;
    }
}
