/*
 * Holds the views of an image card, including a nested AbstractIconBinding whose iconView is also
 * exposed directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.kg_2;

public abstract class ImageCardBinding extends kg_2 {

    public static final int DEFAULT_ID = 0;
    public final CardView cardView;
    public final AbstractIconBinding contentBinding;
    public final ImageView imageView;
    public final ImageView avatarImageView;
    public ImageCardBinding(Object _bindingComponent, View _root, CardView cardView,
        AbstractIconBinding contentView, ImageView imageView) {
        super(_root, 1, _bindingComponent);
        this.cardView = cardView;
        this.contentBinding = contentView;
        this.imageView = imageView;
        // This reads iconView from the nested binding, so contentView must be non-null or
        // construction throws a NullPointerException.
        this.avatarImageView = contentView.iconView;
    }
}
