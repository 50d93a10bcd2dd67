package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ScreenLayoutBinding and MainScreenBinding2. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it.
 */
public abstract class SectionPartBinding extends kg_2 {
    public final ImageView badgeView;

    public SectionPartBinding(Object bindingComponent, View root, int localFieldCount, ImageView badgeView) {
        super(root, localFieldCount, bindingComponent);
        this.badgeView = badgeView;
    }
}
