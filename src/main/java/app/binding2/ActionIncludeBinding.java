package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by BannerPagerBinding and ViewPagerScreenBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads actionIcon from it.
 */
public abstract class ActionIncludeBinding extends kg_2 {
    public final ImageView actionIcon;

    public ActionIncludeBinding(Object bindingComponent, View root, int localFieldCount, ImageView actionIcon) {
        super(root, localFieldCount, bindingComponent);
        this.actionIcon = actionIcon;
    }
}
