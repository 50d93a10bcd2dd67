/*
 * Abstract base storing one ImageView as imageView; ThumbnailBindingImpl extends it and adds only
 * dirty-state handling.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class ThumbnailBinding3 extends kg_2 {

    @NonNull
    public final ImageView imageView;

    public ThumbnailBinding3(Object _bindingComponent, View _root, ImageView imageView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
    }
}
