package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by LiveRoomEffectBinding and LiveSvgBaseBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads ivImage from it.
 */
public abstract class RelationHeadBinding extends kg_2 {
    public final ImageView ivImage;

    public RelationHeadBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivImage) {
        super(root, localFieldCount, bindingComponent);
        this.ivImage = ivImage;
    }
}
