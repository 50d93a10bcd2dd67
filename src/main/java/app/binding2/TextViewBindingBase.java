/*
 * Abstract base that keeps one TextView and gives kg_2 the root, the object and a count of 0.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TextViewBindingBase extends kg_2 {
    public final TextView textView;

    public TextViewBindingBase(Object obj, View root, TextView textView) {
        super(root, 0, obj);
        this.textView = textView;
    }
}
