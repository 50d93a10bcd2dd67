package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ContainerBinding. The including binding holds it in a slot,
 * makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it reads
 * thumbnail from it.
 */
public abstract class HeaderBinding2 extends kg_2 {
    public final ImageView thumbnail;

    public HeaderBinding2(Object bindingComponent, View root, int localFieldCount, ImageView thumbnail) {
        super(root, localFieldCount, bindingComponent);
        this.thumbnail = thumbnail;
    }
}
