/*
 * Base binding that exposes an image view and an included cover binding, plus a label text view
 * taken straight from that cover binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding18 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ImageView imageView;
    public final CoverView innerBinding;
    public final TextView labelText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageItemBinding18(Object component, View view, ImageView imageView, CoverView coverView) {
        // Reserves one observable local field slot; a subclass reports changes against it.
        super(view, 1, component);
        this.imageView = imageView;
        this.innerBinding = coverView;
        // Reads coverView.label, so a null cover binding fails here with a NullPointerException.
        this.labelText = coverView.label;
    }
}
