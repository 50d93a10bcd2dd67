/*
 * Holds a status item's background and icon images, a Lottie animation view, a spacer part and a
 * text footer part, passing 2 to the superclass; the footer part's label is also copied into
 * footerTitle.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieStatusBinding extends androidx.databinding.kg_2 {

    public static final int NO_FLAG = 0;

    public final TextOnlyBinding8 footerPart;
    public final TextView footerTitle;
    public final LottieAnimationView animation;
    public final SpaceBinding paddingPart;
    public final ImageView background;
    public final ImageView icon;

    public LottieStatusBinding(Object component, View root, ImageView background, ImageView icon
        , LottieAnimationView animation, SpaceBinding paddingPart, TextOnlyBinding8 footerPart) {
        super(root, 2, component);
        this.background = background;
        this.icon = icon;
        this.animation = animation;
        this.paddingPart = paddingPart;
        this.footerPart = footerPart;
        // Reading spacer and label makes a null paddingPart or footerPart throw here; paddingRoot
        // is kept only as a local.
        final Space paddingRoot = paddingPart.spacer;
        this.footerTitle = footerPart.label;
    }
}
