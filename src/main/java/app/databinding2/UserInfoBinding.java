package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by UserCardBinding and UserProfileBinding3. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads iconView from it.
 */
public abstract class UserInfoBinding extends kg_2 {
    public final ImageView iconView;

    public UserInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView) {
        super(root, localFieldCount, bindingComponent);
        this.iconView = iconView;
    }
}
