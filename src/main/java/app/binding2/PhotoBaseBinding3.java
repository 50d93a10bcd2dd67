/*
 * Abstract base that stores one ImageView from its subclass and passes the root and binding
 * component to kg_2 with 0 as the middle argument.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class PhotoBaseBinding3 extends kg_2 {

    public final ImageView imageView;

    public PhotoBaseBinding3(Object _bindingComponent, View _root, ImageView imageView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
    }
}
