/*
 * Abstract base with one TextView; SlotTextBindingImpl extends it, and LiveMicSlotBindingImpl
 * holds one as its included binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class SlotTextBinding extends kg_2 {

    @NonNull
    public final TextView textView;

    public SlotTextBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }
}
