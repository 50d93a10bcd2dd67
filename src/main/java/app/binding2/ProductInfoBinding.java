/*
 * Abstract product-info base with four nested bindings and two text views as fields, passing 4 as
 * the superclass's int argument. Its constructor also copies the badge binding's textView into
 * badgeTextView, so the badge text is reachable without going through badgeBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ProductInfoBinding extends androidx.databinding.kg_2 {
    public static final int DEFAULT_VALUE;

    public final DividerBase headerBinding;

    public final ImageOnlyBinding priceBinding;

    public final TextView titleView;

    public final TextBaseBinding badgeBinding;

    public final TextView subtitleView;

    public final CaptionBase footerBinding;

    public final TextView badgeTextView;

    static {
        // The constant is assigned 0 once, when the class loads.
        DEFAULT_VALUE = 0;
    }

    /**
     * imageOnlyBinding, textBaseBinding and captionBase must not be null, because fields of all
     * three are read here and a null throws NullPointerException.
     */
    public ProductInfoBinding(Object object, View view, DividerBase dividerBase, ImageOnlyBinding imageOnlyBinding, TextView textView, TextBaseBinding textBaseBinding, TextView textView2, CaptionBase captionBase) {
        super(view, 4, object);
        this.headerBinding = dividerBase;
        this.priceBinding = imageOnlyBinding;
        this.titleView = textView;
        this.badgeBinding = textBaseBinding;
        this.subtitleView = textView2;
        this.footerBinding = captionBase;
        ImageView priceImageView = imageOnlyBinding.imageView;
        this.badgeTextView = textBaseBinding.textView;
        TextView footerTextView = captionBase.labelView;
    }
}
