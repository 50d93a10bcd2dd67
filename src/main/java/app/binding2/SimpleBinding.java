/*
 * An abstract binding for a layout with a single TextView and no included child bindings;
 * CheckedSimpleBinding supplies its concrete dirty-flag handling.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    public final TextView textView;

    public SimpleBinding(Object obj, View root, TextView textView) {
        super(root, 0, obj);
        this.textView = textView;
    }
}
