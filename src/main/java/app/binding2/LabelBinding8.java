/*
 * Keeps the TextView found in a root view; the kg_2 constructor is given root, 0 and the object.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class LabelBinding8 extends kg_2 {
    public final TextView textView;

    public LabelBinding8(Object object, View root, TextView textView) {
        super(root, 0, object);
        this.textView = textView;
    }
}
