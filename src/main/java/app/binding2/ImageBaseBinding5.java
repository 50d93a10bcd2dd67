/*
 * Abstract base that stores the one ImageView a subclass such as PhotoBinding2 passes in, and
 * hands 0 to kg_2 as its middle argument.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ImageBaseBinding5 extends kg_2 {

    public final ImageView imageView;

    public ImageBaseBinding5(Object _bindingComponent, View _root, ImageView imageView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
    }
}
