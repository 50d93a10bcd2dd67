package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of an icon included by TabsPagerBinding, ProfileCardBinding3 and MiniCardBinding;
 * the tabs pager reads its image view.
 */
public abstract class IconBinding extends kg_2 {
    public final ImageView imageView;

    public IconBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(root, localFieldCount, bindingComponent);
        this.imageView = imageView;
    }
}
