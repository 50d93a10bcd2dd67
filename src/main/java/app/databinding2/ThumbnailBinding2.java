/*
 * Abstract binding exposing a single thumbnail ImageView; the constructor passes root, 0 and
 * bindingComponent to kg_2.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class ThumbnailBinding2 extends androidx.databinding.kg_2 {

    public final ImageView thumbnail;

    public ThumbnailBinding2(Object bindingComponent, View root,
            ImageView thumbnail) {
        super(root, 0, bindingComponent);
        this.thumbnail = thumbnail;
    }

}
