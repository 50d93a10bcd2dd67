package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * Binding of an included layout that holds a single image view.
 */
public abstract class IncludeBodyBinding extends kg_2 {
    public final ImageView imageView;

    public IncludeBodyBinding(Object bindingComponent, View root, ImageView imageView) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
    }
}
