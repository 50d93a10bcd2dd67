/*
 * Abstract binding for a title TextView that holds the BottomListDialogFragment item whose title
 * subclasses show. setItem is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog3.BottomListDialogFragment;

public abstract class TextBinding extends ViewDataBinding {
    public final TextView titleView;

    public BottomListDialogFragment item;

    public TextBinding(Object bindingComponent, View root, TextView titleView) {
        super(root, 0, bindingComponent);
        this.titleView = titleView;
    }

    public abstract void setItem(BottomListDialogFragment item);
}
