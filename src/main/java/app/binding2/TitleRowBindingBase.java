/*
 * Holds a title row's TextView, two include bindings and the ImageView from the header include,
 * after passing the root, the number 2 and the binding component to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TitleRowBindingBase extends androidx.databinding.kg_2 {

    public TitleRowBindingBase(Object _bindingComponent, View _root,
            BannerImageBinding headerInclude, TextView titleText, ItemTextBinding2 subtitleInclude
    ) {
        super(_root, 2, _bindingComponent);
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.subtitleInclude = subtitleInclude;
        // Reading imageView and textView dereferences both includes, so each must be non-null or
        // construction throws NullPointerException.
        this.titleImage = headerInclude.imageView;
        TextView subtitleText = subtitleInclude.textView;
    }
    public final BannerImageBinding headerInclude;
    public final TextView titleText;
    public final ItemTextBinding2 subtitleInclude;
    public final ImageView titleImage;
    public static final int DEFAULT_INDEX = 0;
}
