/*
 * Abstract binding base that keeps the TextView given at construction as captionView, passing 0 as
 * the superclass count argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractCaptionBinding extends androidx.databinding.kg_2 {

    public final TextView captionView;

    public AbstractCaptionBinding(Object bindingComponent, View root, TextView captionView) {
        super(root, 0, bindingComponent);
        this.captionView = captionView;
    }
}
