package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * Base of a binding whose layout is one TextView (the layout's own view is held as textView), or
 * of one that binds no views; it is also the type of the includes that hold those layouts.
 */
public abstract class ViewBindingBase2 extends kg_2 {
    public final TextView textView;

    public ViewBindingBase2(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
        this.textView = null;
    }

    public ViewBindingBase2(Object bindingComponent, View root, TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
