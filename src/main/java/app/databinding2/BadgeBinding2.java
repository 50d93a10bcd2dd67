/*
 * Abstract binding for a single badge ImageView, built by passing root, 0 and bindingComponent to
 * kg_2.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class BadgeBinding2 extends androidx.databinding.kg_2 {

    public final ImageView badge;

    public BadgeBinding2(Object bindingComponent, View root,
            ImageView badge) {
        super(root, 0, bindingComponent);
        this.badge = badge;
    }

}
