/*
 * Abstract kg_2 base that keeps the given ImageView as iconView and passes a fixed 0 to super.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public abstract class BaseBadgeBinding extends androidx.databinding.kg_2 {
    public final ImageView iconView;

    public BaseBadgeBinding(Object obj, View view, ImageView imageView) {
        super(view, 0, obj);
        this.iconView = imageView;
    }
}
