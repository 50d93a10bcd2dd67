package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of the PK header layout that the overlay bindings include: a cover, a title and an
 * included progress bar, observed as its one local field. PkBaseBinding lifts these views out.
 */
public abstract class PkHeaderBinding extends kg_2 {
    public final ImageView coverImage;
    public final IncludedHeaderBinding progressBinding;
    public final TextView titleText;

    public PkHeaderBinding(Object bindingComponent, View root, ImageView coverImage,
            IncludedHeaderBinding progressBinding, TextView titleText) {
        super(root, 1, bindingComponent);
        this.coverImage = coverImage;
        this.progressBinding = progressBinding;
        this.titleText = titleText;
    }
}
