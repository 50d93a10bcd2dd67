/*
 * Abstract binding base exposing one TextView as textView; kg_2 gets the root view, 0 and the
 * binding component.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TextSlotBinding extends kg_2 {
    public final TextView textView;

    public TextSlotBinding(Object bindingComp, View view, TextView textView) {
        super(view, 0, bindingComp);
        this.textView = textView;
    }
}
