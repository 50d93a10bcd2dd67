/*
 * Abstract binding whose only held view is an ImageView, passed in by the subclass constructor and
 * fixed for the binding's life.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    public final ImageView imageView;
    public ImageOnlyBinding(Object component, View root, ImageView imageView) {
        super(root, 0, component);
        this.imageView = imageView;
    }
}
