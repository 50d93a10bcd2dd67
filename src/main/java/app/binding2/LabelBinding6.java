/*
 * Abstract kg_2 base keeping one final labelText TextView, set after super gets root, a count of 0
 * and the component.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class LabelBinding6 extends kg_2 {
    public final TextView labelText;

    public LabelBinding6(Object bindingComponent, View root, TextView labelText) {
      super(root, 0, bindingComponent);
      this.labelText = labelText;
    }
}
