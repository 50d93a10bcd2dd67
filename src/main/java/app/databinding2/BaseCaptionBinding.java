/*
 * Abstract base holding one TextView in a final field and passing root, 0 and the component
 * upward.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public abstract class BaseCaptionBinding extends androidx.databinding.kg_2 {
    // views
    public final TextView textView;

    public BaseCaptionBinding(Object bindingComponent, View root, TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
