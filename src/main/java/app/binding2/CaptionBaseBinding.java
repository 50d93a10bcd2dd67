/*
 * Abstract kg_2 base that keeps one TextView in a final field and passes 0 as the count to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class CaptionBaseBinding extends kg_2 {

    public final TextView textView;

    public CaptionBaseBinding(Object bindingComponent, View root,
                                TextView textViewLocal) {
        super(root, 0, bindingComponent);
        this.textView = textViewLocal;
    }
}
