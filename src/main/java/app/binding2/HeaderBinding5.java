package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * Base of a binding whose layout is one ImageView, held as imageView; it is also the type of the
 * includes that hold that layout.
 */
public abstract class HeaderBinding5 extends kg_2 {
    public final ImageView imageView;

    public HeaderBinding5(Object bindingComponent, View root, ImageView imageView) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
    }
}
