/*
 * Abstract base keeping a single ImageView for subclasses such as ImageRowBinding4, with 0 passed
 * as kg_2's middle argument.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ImageBinding8 extends kg_2 {
    public final ImageView imageView;

    public ImageBinding8(Object _bindingComponent, View _root, ImageView imageView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
    }
}
