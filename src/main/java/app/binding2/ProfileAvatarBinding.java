package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * Binding of an included profile avatar that holds a single image view.
 */
public abstract class ProfileAvatarBinding extends kg_2 {
    public final ImageView imageView;

    public ProfileAvatarBinding(Object bindingComponent, View root, ImageView imageView) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
    }
}
