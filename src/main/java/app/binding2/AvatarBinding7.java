/*
 * Keeps the ImageView of a root view for subclasses; the kg_2 constructor gets root, 0 and the
 * object.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class AvatarBinding7 extends kg_2 {
    public final ImageView imageView;

    public AvatarBinding7(Object object, View root, ImageView imageView) {
        super(root, 0, object);
        this.imageView = imageView;
    }
}
