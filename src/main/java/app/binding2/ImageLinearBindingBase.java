/*
 * Abstract base holding an ImageView and a LinearLayout container, passed to kg_2 with a count of
 * 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.kg_2;

public abstract class ImageLinearBindingBase extends kg_2 {

    public final ImageView imageView;
    public final LinearLayout container;

    public ImageLinearBindingBase(Object obj, View root, ImageView imageView, LinearLayout container) {
        super(root, 0, obj);
        this.imageView = imageView;
        this.container = container;
    }

}
