/*
 * Abstract base for a detail layout that holds an image, three text views and three included child
 * bindings (header, footer and action). Subclasses fill these fields from the views they look up.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemDetailBaseBinding extends androidx.databinding.kg_2 {

    public final ImageView imageView;

    public final TextTitleBinding2 headerBinding;

    public final TextView titleView;

    public final TextView subtitleView;

    public final LabelBinding9 footerBinding;

    public final TextView priceView;

    public final TextCaptionBinding2 actionBinding;


    public ItemDetailBaseBinding(
            Object bindingComponent,
            View view,
            ImageView imageView,
            TextTitleBinding2 headerBinding,
            TextView titleView,
            TextView subtitleView,
            LabelBinding9 footerBinding,
            TextView priceView,
            TextCaptionBinding2 actionBinding
    ) {
        // Uses three local field slots. ItemDetailBinding4.hv handles slot 0 for the header, slot
        // 1 for the footer and slot 2.
        super(view, 3, bindingComponent);

        this.imageView = imageView;
        this.headerBinding = headerBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerBinding = footerBinding;
        this.priceView = priceView;
        this.actionBinding = actionBinding;

    }
}
