/*
 * Abstract base for a card item holding an image, a title and one nested card binding. The public
 * root field is read from cardBinding.view, not from the root argument handed to the superclass,
 * so cardBinding must be non-null.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemCardBinding2 extends androidx.databinding.kg_2 {

    public final TextView titleView;
    public final ImageView imageView;
    public final PlainViewBinding3 cardBinding;
    public final View root;

    public ItemCardBinding2(Object bindingComponent, View root, ImageView imageView
        , TextView titleView
        , PlainViewBinding3 cardBinding) {
        // The 1 matches the single nested card binding, the only local field id that
        // ItemCardFooterBinding.hv handles.
        super(root, 1, bindingComponent);
        this.imageView = imageView;
        this.titleView = titleView;
        this.cardBinding = cardBinding;
        this.root = cardBinding.view;
    }
}
