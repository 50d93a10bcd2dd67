/*
 * Abstract kg_2 base holding one ImageView in a public final field; its constructor reorders its
 * arguments and passes 0 as the count.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class AvatarBaseBinding extends kg_2 {

    public final ImageView imageView;

    public AvatarBaseBinding(Object bindingComponent, View root,
                                ImageView imageViewLocal) {
        super(root, 0, bindingComponent);
        this.imageView = imageViewLocal;
    }
}
