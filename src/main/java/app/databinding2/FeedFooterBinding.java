package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout whose one view is a TextView (HeaderTextBinding binds it), included by
 * BaseRoomBinding.
 */
public abstract class FeedFooterBinding extends kg_2 {
    public final TextView textView;

    public FeedFooterBinding(Object bindingComponent, View root, TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
