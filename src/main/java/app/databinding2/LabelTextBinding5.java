/*
 * Abstract base that keeps its layout's single TextView as labelView and passes 0, the root view
 * and the component to kg_2.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class LabelTextBinding5 extends kg_2 {
    public final TextView labelView;

    public LabelTextBinding5(Object component, View rootView, TextView labelView) {
        super(rootView, 0, component);
        this.labelView = labelView;
    }
}
