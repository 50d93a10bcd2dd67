/*
 * Abstract base holding one ImageView as iconView, which IconBindingImpl fills from element 0 of
 * kg(...)'s result.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class IconBaseBinding extends kg_2 {

    @NonNull
    public final ImageView iconView;

    public IconBaseBinding(Object _bindingComponent, View _root, ImageView iconView) {
        super(_root, 0, _bindingComponent);
        this.iconView = iconView;
    }
}
