package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout that is one ImageView (ImageItemBinding4 binds it).
 */
public abstract class AbstractImageBinding3 extends kg_2 {
    public final ImageView imageView;

    public AbstractImageBinding3(Object bindingComponent, View root, ImageView imageView) {
        // The layout includes no binding, so no local field is observed.
        super(root, 0, bindingComponent);
        this.imageView = imageView;
    }
}
