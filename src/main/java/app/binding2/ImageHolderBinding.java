/*
 * Abstract binding exposing a single ImageView called image, passing zero as the int argument of
 * its super constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ImageHolderBinding extends kg_2 {

    public final ImageView image;

    public ImageHolderBinding(Object bindingComponent, View root,
            ImageView image) {
        super(root, 0, bindingComponent);
        this.image = image;
    }
}
