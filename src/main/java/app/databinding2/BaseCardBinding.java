/*
 * Abstract binding base that takes one included card binding and copies three of its views into
 * final fields, so callers can use frameContainer, imageThumb and imageBadge without going through
 * includeMedia. These fields are final, so they keep the view objects read at construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class BaseCardBinding extends androidx.databinding.kg_2 {
    public static final int DEFAULT_VALUE;
    public final CardBaseBinding includeMedia;
    public final FrameLayout frameContainer;
    public final ImageView imageThumb;
    public final ImageView imageBadge;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseCardBinding(Object bindingComponent, View root, CardBaseBinding includeMedia) {
        // includeMedia and its cardInfo binding must be non-null, since both are dereferenced
        // below.
        super(root, 1, bindingComponent);
        this.includeMedia = includeMedia;
        this.frameContainer = this.includeMedia.container;
        this.imageThumb = this.includeMedia.iconBinding;
        this.imageBadge = this.includeMedia.cardInfo.badge;
    }
}
