/*
 * Abstract kg_2 base keeping one final TextView, set after super receives root, a count of 0 and
 * the component.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TextLabelBinding3 extends kg_2 {
    public final TextView textView;

    public TextLabelBinding3(Object bindingComponent, View root, TextView textView) {
       super(root, 0, bindingComponent);
       this.textView = textView;
    }
}
