package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * Base of a binding whose layout is one ImageView, held as imageView; it is also the type of the
 * includes that hold that layout.
 */
public abstract class ThumbnailBinding extends kg_2 {
    public final ImageView imageView;

    public ThumbnailBinding(Object bindingComponent, View root, ImageView imageView) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
    }
}
