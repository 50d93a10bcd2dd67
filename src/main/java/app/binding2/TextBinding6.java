/*
 * Abstract binding base exposing one TextView as textView; kg_2 gets the root view, 0 and the
 * binding component.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TextBinding6 extends kg_2 {
    public final TextView textView;

    public TextBinding6(Object bindingComp, View view, TextView textView) {
        super(view, 0, bindingComp);
        this.textView = textView;
    }
}
