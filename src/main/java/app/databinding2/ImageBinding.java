package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import viewmodel.ImageModel;

/**
 * The binding of the gift panel's image layout, which BaseGiftBinding includes: its image, bound
 * to the data model that the including binding hands on with bindItem.
 */
public abstract class ImageBinding extends kg_2 {
    public final ImageView imageView;
    public ImageModel item;

    public ImageBinding(Object bindingComponent, View root, ImageView imageView) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
    }

    public abstract void bindItem(ImageModel item);
}
