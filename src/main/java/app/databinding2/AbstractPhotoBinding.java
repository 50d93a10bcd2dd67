/*
 * Abstract binding base that holds one ImageView as photoView; ImagePreviewBinding extends it and
 * passes its image view through.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class AbstractPhotoBinding extends androidx.databinding.kg_2 {

    public final ImageView photoView;

    public AbstractPhotoBinding(Object bindingComponent, View root, ImageView photoView) {
        super(root, 0, bindingComponent);
        this.photoView = photoView;
    }
}
