/*
 * Abstract binding exposing one ImageView as imageHolder; the constructor forwards root and
 * bindingComponent to kg_2 with 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageHolderBinding extends androidx.databinding.kg_2 {

    public final ImageView imageHolder;

    public ImageHolderBinding(Object bindingComponent, View root,
            ImageView imageHolder) {
        super(root, 0, bindingComponent);
        this.imageHolder = imageHolder;
    }

}
