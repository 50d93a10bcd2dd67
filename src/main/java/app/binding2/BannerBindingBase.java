/*
 * Holds the views of a banner layout: two views passed in directly, three include bindings, and
 * two inner views read from those includes. The constructor passes the root, the number 3 and the
 * binding component to the kg_2 superclass before it stores them.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BannerBindingBase extends androidx.databinding.kg_2 {

    public BannerBindingBase(Object _bindingComponent, View _root,
            ImageView bannerImage, ThumbnailImageBinding3 controlsInclude, ViewHolderBaseBinding progressInclude,
            BodyTextBinding overlayInclude, TextView captionText
    ) {
        super(_root, 3, _bindingComponent);
        this.bannerImage = bannerImage;
        this.controlsInclude = controlsInclude;
        this.progressInclude = progressInclude;
        this.overlayInclude = overlayInclude;
        this.captionText = captionText;
        // Reading imageView and textView dereferences controlsInclude and overlayInclude, so both
        // must be non-null or construction throws NullPointerException.
        this.logoImage = controlsInclude.imageView;
        this.labelText = overlayInclude.textView;
    }
    public final ImageView bannerImage;
    public final ThumbnailImageBinding3 controlsInclude;
    public final ViewHolderBaseBinding progressInclude;
    public final BodyTextBinding overlayInclude;
    public final ImageView logoImage;
    public final TextView labelText;
    public final TextView captionText;
    public static final int DEFAULT_INDEX = 0;
}
