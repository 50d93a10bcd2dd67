/*
 * Abstract kg_2 base that stores one ImageView as overlayView; its super call passes a fixed 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public abstract class BaseOverlayBinding extends androidx.databinding.kg_2 {
    public final ImageView overlayView;

    public BaseOverlayBinding(Object obj, View view, ImageView imageView) {
        super(view, 0, obj);
        this.overlayView = imageView;
    }
}
