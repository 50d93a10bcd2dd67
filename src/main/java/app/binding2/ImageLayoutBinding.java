/*
 * Abstract kg_2 base that keeps a single ImageView and declares no local fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageLayoutBinding extends androidx.databinding.kg_2 {
    public ImageLayoutBinding(Object _bindingComponent, View _root,
                              ImageView imageView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
    }



    public final ImageView imageView;
}
