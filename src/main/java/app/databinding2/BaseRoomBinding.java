/*
 * Abstract base for a layout with a ConstraintLayout root, an icon ImageView, title and subtitle
 * TextViews, and two nested bindings typed BaseIconBinding and FeedFooterBinding. The constructor
 * copies all six into final fields and passes 2 to the parent, where most single-view bases here
 * pass 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseRoomBinding extends androidx.databinding.kg_2 {
    // views
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final BaseIconBinding iconBinding;
    public final TextView titleView;
    public final FeedFooterBinding nestedBinding;
    public final TextView subtitleView;

    public BaseRoomBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
                              ImageView iconView, BaseIconBinding iconBinding, TextView titleView, FeedFooterBinding nestedBinding, TextView subtitleView) {
        super(root, 2, bindingComponent);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.iconBinding = iconBinding;
        this.titleView = titleView;
        this.nestedBinding = nestedBinding;
        this.subtitleView = subtitleView;
    }
}
