package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ProfileBaseBinding2 and ProfileFullBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads badgeIcon from it.
 */
public abstract class ProfileFooterBinding extends kg_2 {
    public final ImageView badgeIcon;

    public ProfileFooterBinding(Object bindingComponent, View root, int localFieldCount, ImageView badgeIcon) {
        super(root, localFieldCount, bindingComponent);
        this.badgeIcon = badgeIcon;
    }
}
