package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by PlayerBinding and HomeFragmentBinding. The including binding
 * holds it in a slot, makes it contained, and hands rebinds, pending checks and the lifecycle
 * owner on to it; it reads thumbnailView from it.
 */
public abstract class LabelBinding2 extends kg_2 {
    public final ImageView thumbnailView;

    public LabelBinding2(Object bindingComponent, View root, int localFieldCount, ImageView thumbnailView) {
        super(root, localFieldCount, bindingComponent);
        this.thumbnailView = thumbnailView;
    }
}
