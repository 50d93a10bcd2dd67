/*
 * Abstract base that holds one ImageView, passing the root view, 0 and the component upward.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public abstract class IconBaseBinding3 extends androidx.databinding.kg_2 {
    public final ImageView iconView;

    public IconBaseBinding3(Object obj, View view, ImageView imageView) {
        super(view, 0, obj);
        this.iconView = imageView;
    }
}
