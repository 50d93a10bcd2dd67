/*
 * Abstract base that keeps one ImageView in a final field and hands root, 0 and the component to
 * its parent.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class BaseImageBinding extends androidx.databinding.kg_2 {
    // views
    public final ImageView imageView;

    public BaseImageBinding(Object bindingComponent, View root, ImageView imageView) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
    }
}
