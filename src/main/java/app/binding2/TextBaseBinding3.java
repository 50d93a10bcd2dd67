/*
 * Abstract base that holds one TextView, passing the root view, 0 and the component upward.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class TextBaseBinding3 extends androidx.databinding.kg_2 {
    public final TextView textView;

    public TextBaseBinding3(Object obj, View view, TextView textView) {
        super(view, 0, obj);
        this.textView = textView;
    }
}
