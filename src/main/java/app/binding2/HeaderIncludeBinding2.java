package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * Binding of an included header that holds a single icon.
 */
public abstract class HeaderIncludeBinding2 extends kg_2 {
    public final ImageView headerIcon;

    public HeaderIncludeBinding2(Object bindingComponent, View root, ImageView headerIcon) {
        super(root, 0, bindingComponent);
        this.headerIcon = headerIcon;
    }
}
