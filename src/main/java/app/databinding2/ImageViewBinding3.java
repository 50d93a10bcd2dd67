/*
 * Abstract base that keeps its layout's single ImageView in a final field and passes 0, the root
 * view and the component to kg_2.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ImageViewBinding3 extends kg_2 {
    public final ImageView imageView;

    public ImageViewBinding3(Object component, View rootView, ImageView imageView) {
        super(rootView, 0, component);
        this.imageView = imageView;
    }
}
