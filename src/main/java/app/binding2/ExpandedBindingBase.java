/*
 * Abstract base for an expanded layout that keeps thirteen public final fields, filled in the
 * order the constructor receives them. Six fields are nested binding types (toolbar, info, promo,
 * rating, cart, footer) and seven are plain views; the constructor passes 6 as the superclass's
 * int argument.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ExpandedBindingBase extends androidx.databinding.kg_2 {
    public final ImageBindingBase2 toolbarBinding;
    public final ImageView logoView;
    public final AvatarBaseBinding infoBinding;
    public final IconBaseBinding promoBinding;
    public final ImageView closeView;
    public final ImageView shareView;
    public final LinearLayout actionsLayout;
    public final TextOnlyBindingBase ratingBinding;
    public final TextView nameView;
    public final CaptionBaseBinding cartBinding;
    public final TextView originalPriceView;
    public final TextView discountView;
    public final ViewOnlyBindingBase footerBinding;

    /**
     * Arguments map one-to-one onto the fields in declaration order, and the last one, named
     * fullBindingBase, becomes footerBinding. Swapping any two arguments of the same type puts the
     * wrong view in a field without a compile error.
     */
    public ExpandedBindingBase(Object object, View view, ImageBindingBase2 imageBindingBase2, ImageView imageView, AvatarBaseBinding avatarBaseBinding, IconBaseBinding iconBaseBinding, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, TextOnlyBindingBase textOnlyBindingBase, TextView textView, CaptionBaseBinding captionBaseBinding, TextView textView2, TextView textView3, ViewOnlyBindingBase fullBindingBase) {
        super(view, 6, object);
        this.toolbarBinding = imageBindingBase2;
        this.logoView = imageView;
        this.infoBinding = avatarBaseBinding;
        this.promoBinding = iconBaseBinding;
        this.closeView = imageView2;
        this.shareView = imageView3;
        this.actionsLayout = linearLayout;
        this.ratingBinding = textOnlyBindingBase;
        this.nameView = textView;
        this.cartBinding = captionBaseBinding;
        this.originalPriceView = textView2;
        this.discountView = textView3;
        this.footerBinding = fullBindingBase;
    }
}
