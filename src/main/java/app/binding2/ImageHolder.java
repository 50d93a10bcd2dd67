package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of the icon layout that CardItemBinding2 includes. The including binding holds it in
 * a slot, hands rebinds, pending checks and the lifecycle owner on to it, and reads imageView from
 * it.
 */
public abstract class ImageHolder extends kg_2 {
    public final ImageView imageView;

    public ImageHolder(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(root, localFieldCount, bindingComponent);
        this.imageView = imageView;
    }
}
