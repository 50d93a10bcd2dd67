/*
 * Holds the views of one list item layout: a container, an icon and a title, plus two nested
 * bindings, and exposes one view from each nested binding as a field of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractItemBinding2 extends androidx.databinding.kg_2 {
    public final LinearLayout container;
    public final ImageView icon;
    public final ItemAnimationBinding contentBinding;
    public final TextView titleView;
    public final ItemLabelBinding footerBinding;
    public final LottieAnimationView animationView;
    public final TextView footerLabel;

    public AbstractItemBinding2(Object bindingComponent, View root, LinearLayout container, ImageView icon, ItemAnimationBinding contentBinding, TextView titleView, ItemLabelBinding footerBinding) {
        super(root, 2, bindingComponent);
        this.container = container;
        this.icon = icon;
        this.contentBinding = contentBinding;
        this.titleView = titleView;
        this.footerBinding = footerBinding;
        // Both nested bindings are dereferenced here, so the subclass must pass a non-null
        // contentBinding and footerBinding or construction throws NullPointerException.
        this.animationView = contentBinding.animationView;
        this.footerLabel = footerBinding.labelView;
    }
}
