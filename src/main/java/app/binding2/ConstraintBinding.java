/*
 * Holds a ConstraintLayout, an included BareBindingBase part and a text view, passing the root
 * view and the component to the superclass with the integer 1.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintBinding extends androidx.databinding.kg_2 {

    public final TextView textView;
    public final ConstraintLayout root;
    public final BareBindingBase cardPart;

    /**
     * root1 fills the field root; the View parameter root goes only to the superclass.
     */
    public ConstraintBinding(Object component, View root, ConstraintLayout root1, BareBindingBase cardPart
        , TextView textView) {
        super(root, 1, component);
        this.root = root1;
        this.cardPart = cardPart;
        this.textView = textView;
    }
}
