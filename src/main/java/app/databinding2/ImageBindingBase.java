package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.kg_2;

/**
 * The binding of a layout included by AbstractCardBinding. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it
 * reads imageView from it.
 */
public abstract class ImageBindingBase extends kg_2 {
    public final AppCompatImageView imageView;

    public ImageBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView) {
        super(root, localFieldCount, bindingComponent);
        this.imageView = imageView;
    }
}
