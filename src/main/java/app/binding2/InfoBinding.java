package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ProfilePageBinding, ToolbarBinding5 and
 * GiftPanelBaseBinding. The including binding holds it in a slot, makes it contained, and hands
 * rebinds, pending checks and the lifecycle owner on to it; it reads textView and imageView from
 * it.
 */
public abstract class InfoBinding extends kg_2 {
    public final TextView textView;
    public final ImageView imageView;

    public InfoBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, ImageView imageView) {
        super(root, localFieldCount, bindingComponent);
        this.textView = textView;
        this.imageView = imageView;
    }
}
