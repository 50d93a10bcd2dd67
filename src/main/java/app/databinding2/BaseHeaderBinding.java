/*
 * Holds the views shared by header bindings built around one AbstractCaptionBinding, and exposes
 * that child's captionView directly as subtitleView.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final ImageView imageView;
    public final TextView titleView;
    public final AbstractCaptionBinding contentBinding;
    public final TextView subtitleView;

    public BaseHeaderBinding(Object bindingComponent, View root, ConstraintLayout layout, ImageView imageView, TextView titleView, AbstractCaptionBinding contentView) {
        super(root, 1, bindingComponent);
        this.layout = layout;
        this.imageView = imageView;
        this.titleView = titleView;
        contentBinding = contentView;
        // contentView must not be null, because its captionView is read during construction.
        subtitleView = contentView.captionView;
    }


}
