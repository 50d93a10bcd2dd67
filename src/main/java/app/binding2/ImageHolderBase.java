/*
 * Abstract base that stores one ImageView and gives kg_2 the root, the object and a count of 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ImageHolderBase extends kg_2 {
    public final ImageView imageView;

    public ImageHolderBase(Object obj, View root, ImageView imageView) {
        super(root, 0, obj);
        this.imageView = imageView;
    }

}
