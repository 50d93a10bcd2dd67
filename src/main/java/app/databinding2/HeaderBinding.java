package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a header included by BaseHeaderBinding2 and GiftAction, which read its icon.
 */
public abstract class HeaderBinding extends kg_2 {
    public final ImageView iconView;

    public HeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView) {
        super(root, localFieldCount, bindingComponent);
        this.iconView = iconView;
    }
}
