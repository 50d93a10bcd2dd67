/*
 * Abstract binding with no local fields that keeps the single ImageView passed to its constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class IconBinding3 extends kg_2 {

    public final ImageView imageView;

    public IconBinding3(Object _bindingComponent, View _root, ImageView imageView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
    }

}
