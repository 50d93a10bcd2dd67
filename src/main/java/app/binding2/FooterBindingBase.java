package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout that is one TextView (FooterBinding7 binds it).
 */
public abstract class FooterBindingBase extends kg_2 {
    public final TextView textView;

    public FooterBindingBase(Object bindingComponent, View root, TextView textView) {
        // The layout includes no binding, so no local field is observed.
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
