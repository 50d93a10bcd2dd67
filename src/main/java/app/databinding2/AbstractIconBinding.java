/*
 * Abstract binding base whose constructor stores its imageView argument as iconView, passing 0 as
 * the superclass count argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class AbstractIconBinding extends androidx.databinding.kg_2 {

    public final ImageView iconView;

    public AbstractIconBinding(Object bindingComponent, View root, ImageView imageView) {
        super(root, 0, bindingComponent);
        this.iconView = imageView;
    }
}
