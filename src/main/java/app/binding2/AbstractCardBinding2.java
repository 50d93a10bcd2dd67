package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

/**
 * Binding of a card with two images and an included card body, which it observes as local field
 * 0.
 */
public abstract class AbstractCardBinding2 extends kg_2 {
    public final ImageView icon;
    public final ImageView image;
    public final IncludedCardBinding contentFragment;

    public AbstractCardBinding2(Object bindingComponent, View root, ImageView icon, ImageView image, ConstraintLayout container, IncludedCardBinding contentFragment) {
        super(root, 1, bindingComponent);
        this.icon = icon;
        this.image = image;
        this.contentFragment = contentFragment;
    }
}
