package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of the settings panel that MultiPanelBinding2 includes as its header item. It holds
 * the included image item, which it observes as its one local field.
 */
public abstract class ContentBindingBase3 extends kg_2 {
    public final ImageItemBindingBase imageItem;
    public final TextView titleView;

    public ContentBindingBase3(Object bindingComponent, View root, ImageItemBindingBase imageItem,
            TextView textView) {
        super(root, 1, bindingComponent);
        this.imageItem = imageItem;
        this.titleView = textView;
    }
}
