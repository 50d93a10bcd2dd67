/*
 * Abstract binding base that holds one ImageView as thumbView; ThumbBinding2 extends it and passes
 * its image view through.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class AbstractThumbBinding extends androidx.databinding.kg_2 {

    public final ImageView thumbView;

    public AbstractThumbBinding(Object bindingComponent, View root, ImageView thumbView) {
        super(root, 0, bindingComponent);
        this.thumbView = thumbView;
    }
}
