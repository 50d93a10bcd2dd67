/*
 * Abstract base over one TextView with an abstract TaskItem2 setState; the concrete
 * TitleTextBinding3 routes variable 10 to it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.live.model2.TaskItem2;

public abstract class BaseTextLabelBinding extends androidx.databinding.kg_2 {
    // views
    public final TextView textView;

    public BaseTextLabelBinding(Object bindingComponent, View root, TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }

    public abstract void setState(TaskItem2 State);
}
