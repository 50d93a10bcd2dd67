/*
 * Abstract binding holding one icon ImageView; its constructor calls kg_2 with root, 0 and
 * bindingComponent.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class IconBinding2 extends androidx.databinding.kg_2 {

    public final ImageView icon;

    public IconBinding2(Object bindingComponent, View root,
            ImageView icon) {
        super(root, 0, bindingComponent);
        this.icon = icon;
    }

}
