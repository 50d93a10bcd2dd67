package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of a layout that is one ImageView (ImageSwitchBinding binds it), which keeps no
 * reference to the view.
 */
public abstract class ImageSwitchBindingBase extends kg_2 {
    public ImageSwitchBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
