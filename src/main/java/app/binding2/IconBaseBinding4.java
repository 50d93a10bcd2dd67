/*
 * Abstract base holding the single ImageView given by a subclass such as AvatarBinding8, and
 * passing 0 as kg_2's middle constructor argument.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class IconBaseBinding4 extends kg_2 {
    public final ImageView imageView;

    public IconBaseBinding4(Object _bindingComponent, View _root, ImageView imageView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
    }
}
