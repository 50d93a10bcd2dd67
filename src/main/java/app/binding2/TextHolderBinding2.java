package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * Abstract base holding a TextView and a nested TextHolderBinding3; it passes 1 to kg_2, where the
 * bases without a nested binding pass 0.
 */
public abstract class TextHolderBinding2 extends kg_2 {

    public final TextView textView;
    public final TextHolderBinding3 subBinding;

    public TextHolderBinding2(Object _bindingComponent, View _root, TextView textView, TextHolderBinding3 subBinding) {
        super(_root, 1, _bindingComponent);
        this.textView = textView;
        this.subBinding = subBinding;
    }
}
