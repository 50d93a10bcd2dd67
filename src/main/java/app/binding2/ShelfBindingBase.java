/*
 * Holds the views of a shelf item layout: four views passed in directly, four include bindings,
 * and one inner view read from each include. The constructor stores them after passing the root,
 * the number 4 and the binding component to kg_2. The static bind method returns the binding for a
 * view inflated from R.layout.om2.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ShelfBindingBase extends androidx.databinding.kg_2 {

    public ShelfBindingBase(Object _bindingComponent, View _root,
            IconBaseBinding2 headerInclude, ImageView coverImage, ImageViewBinding2 infoInclude,
            ImageView badgeImage, TextView titleText, SubtitleBaseBinding priceInclude, HintTextBinding ratingInclude,
            TextView subtitleText
    ) {
        super(_root, 4, _bindingComponent);
        this.headerInclude = headerInclude;
        this.coverImage = coverImage;
        this.infoInclude = infoInclude;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.priceInclude = priceInclude;
        this.ratingInclude = ratingInclude;
        this.subtitleText = subtitleText;
        // These reads dereference all four includes, so a null include argument throws
        // NullPointerException during construction.
        this.playIcon = headerInclude.imageView;
        this.moreIcon = infoInclude.imageView;
        this.durationText = priceInclude.textView;
        this.countText = ratingInclude.textView;
    }
    public final IconBaseBinding2 headerInclude;
    public final ImageView coverImage;
    public final ImageViewBinding2 infoInclude;
    public final ImageView badgeImage;
    public final TextView titleText;
    public final SubtitleBaseBinding priceInclude;
    public final HintTextBinding ratingInclude;
    public final TextView subtitleText;
    public final ImageView playIcon;
    public final ImageView moreIcon;
    public final TextView durationText;
    public final TextView countText;
    public static final int DEFAULT_INDEX = 0;

    /** Binds an inflated root of this binding's layout. */
    public static ShelfBindingBase bind(android.view.View view) {
        // The result is cast to ShelfBindingBase, so an object of another type throws
        // ClassCastException, while null passes through as null.
        return (ShelfBindingBase) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.om2, null);
    }
}
