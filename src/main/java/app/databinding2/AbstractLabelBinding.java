/*
 * Abstract binding base that holds one TextView as labelView; CaptionBinding6 extends it and
 * passes its own text view through.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractLabelBinding extends androidx.databinding.kg_2 {

    public final TextView labelView;

    public AbstractLabelBinding(Object bindingComponent, View root, TextView labelView) {
        super(root, 0, bindingComponent);
        this.labelView = labelView;
    }
}
