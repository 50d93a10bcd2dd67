/*
 * Abstract binding base exposing one ImageView; kg_2 gets the root view, 0 and the binding
 * component.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ImageSlotBinding2 extends kg_2 {
    public final ImageView imageView;

    public ImageSlotBinding2(Object bindingComp, View view, ImageView imageView) {
        super(view, 0, bindingComp);
        this.imageView = imageView;
    }
}
