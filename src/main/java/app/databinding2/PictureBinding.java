/*
 * Abstract binding that exposes a single picture ImageView, calling kg_2 with root, 0 and
 * bindingComponent.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class PictureBinding extends androidx.databinding.kg_2 {

    public final ImageView picture;

    public PictureBinding(Object bindingComponent, View root,
            ImageView picture) {
        super(root, 0, bindingComponent);
        this.picture = picture;
    }

}
