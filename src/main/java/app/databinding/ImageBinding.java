/*
 * Abstract binding with no observed local fields that exposes one ImageView supplied by its
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    public ImageBinding(Object bindingComponent, View root, ImageView imageImageView) {
        super(root, 0, bindingComponent);
        this.imageView = imageImageView;
    }
}
