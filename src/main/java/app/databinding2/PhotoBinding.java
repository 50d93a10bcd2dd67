/*
 * Abstract binding holding one photo ImageView; root, 0 and bindingComponent go to the kg_2
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class PhotoBinding extends androidx.databinding.kg_2 {

    public final ImageView photo;

    public PhotoBinding(Object bindingComponent, View root,
            ImageView photo) {
        super(root, 0, bindingComponent);
        this.photo = photo;
    }

}
