package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ProfileHeaderBinding3 and AvatarCardBindingBase. The
 * including binding holds it in a slot, makes it contained, and hands rebinds, pending checks and
 * the lifecycle owner on to it; it reads boundView from it.
 */
public abstract class AvatarBinding7 extends kg_2 {
    public final ImageView boundView;

    public AvatarBinding7(Object bindingComponent, View root, int localFieldCount, ImageView boundView) {
        super(root, localFieldCount, bindingComponent);
        this.boundView = boundView;
    }
}
