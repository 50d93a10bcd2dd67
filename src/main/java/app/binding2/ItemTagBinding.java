package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of the tag layout that GiftItemBinding2 includes: its icon, which ImageBaseBinding
 * lifts out.
 */
public abstract class ItemTagBinding extends kg_2 {
    public final ImageView iconView;

    public ItemTagBinding(Object bindingComponent, View root, ImageView iconView) {
        super(root, 0, bindingComponent);
        this.iconView = iconView;
    }
}
