/*
 * Abstract base binding that exposes one ImageView from its layout, as a final field set once in
 * the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    public ImageBaseBinding(Object component, View view, ImageView imageView) {
        super(view, 0, component);
        this.imageView = imageView;
    }
}
