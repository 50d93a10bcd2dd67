package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of the text layout that CardItemBinding2 includes. The including binding holds it in
 * a slot, hands rebinds, pending checks and the lifecycle owner on to it, and reads textView from
 * it.
 */
public abstract class TextHolder extends kg_2 {
    public final TextView textView;

    public TextHolder(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(root, localFieldCount, bindingComponent);
        this.textView = textView;
    }
}
