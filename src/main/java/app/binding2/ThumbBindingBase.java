package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a thumbnail layout: an image and the included cover binding, observed as its one
 * local field (ThumbnailBinding4 binds it).
 */
public abstract class ThumbBindingBase extends kg_2 {
    public final ImageView imageView;
    public final CoverView cover;

    public ThumbBindingBase(Object bindingComponent, View root, ImageView imageView, CoverView cover) {
        super(root, 1, bindingComponent);
        this.imageView = imageView;
        this.cover = cover;
    }
}
