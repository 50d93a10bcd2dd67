/*
 * Abstract base that stores one TextView given at construction and passes 0 with the view and root
 * to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class AbstractTextBinding extends kg_2 {

    public final TextView textView;

    public AbstractTextBinding(Object root, View view, TextView textView) {
        super(view, 0, root);
        this.textView = textView;
    }
}
