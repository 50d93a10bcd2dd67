/*
 * Abstract binding holding a single ImageView named icon, passing zero as the super constructor's
 * int argument.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class IconBinding2 extends kg_2 {

    public final ImageView icon;

    public IconBinding2(Object bindingComponent, View root, ImageView icon) {
        super(root, 0, bindingComponent);
        this.icon = icon;
    }
}
