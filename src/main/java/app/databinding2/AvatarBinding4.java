/*
 * Abstract binding exposing a single ImageView; its constructor passes root, 0 and
 * bindingComponent to the kg_2 superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class AvatarBinding4 extends androidx.databinding.kg_2 {

    public final ImageView avatar;

    public AvatarBinding4(Object bindingComponent, View root,
            ImageView avatar) {
        super(root, 0, bindingComponent);
        this.avatar = avatar;
    }

}
