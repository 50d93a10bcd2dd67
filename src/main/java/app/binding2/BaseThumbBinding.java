/*
 * Abstract kg_2 base that keeps the given ImageView as thumbView; its super call passes a fixed 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public abstract class BaseThumbBinding extends androidx.databinding.kg_2 {
    public final ImageView thumbView;

    public BaseThumbBinding(Object obj, View view, ImageView imageView) {
        super(view, 0, obj);
        this.thumbView = imageView;
    }
}
