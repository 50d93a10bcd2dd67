/*
 * Abstract kg_2 base keeping one TextView in a public final field, with the constructor passing 0
 * as the count to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class SubtitleBaseBinding extends kg_2 {

    public final TextView textView;

    public SubtitleBaseBinding(Object bindingComponent, View root,
                                TextView textViewLocal) {
        super(root, 0, bindingComponent);
        this.textView = textViewLocal;
    }
}
