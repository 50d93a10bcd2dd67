/*
 * Abstract kg_2 base keeping one final ImageView, assigned after super receives root, a count of 0
 * and the component.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ImageViewBinding3 extends kg_2 {
    public final ImageView imageView;

    public ImageViewBinding3(Object bindingComponent, View root, ImageView imageView) {
       super(root, 0, bindingComponent);
       this.imageView = imageView;
    }
}
