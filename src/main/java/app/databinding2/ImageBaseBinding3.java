/*
 * Abstract base that holds a single ImageView and passes 0 local fields to its superclass, with no
 * bound variables of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageBaseBinding3 extends androidx.databinding.kg_2 {

    public final ImageView imageView;

    public ImageBaseBinding3(Object _bindingComponent, View _root, ImageView imageView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
    }

}
