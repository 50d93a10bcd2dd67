/*
 * Abstract binding with zero observed local fields that only holds the layout's ImageView as
 * iconView for callers and subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding4 extends ViewDataBinding {
    public IconBinding4(Object bindingComponent, View root
            , ImageView iconView
    ) {
        super(root, 0, bindingComponent);
        this.iconView = iconView;
    }

    @NonNull
    public final ImageView iconView;

}
