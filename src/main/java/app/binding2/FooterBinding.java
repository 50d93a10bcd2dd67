package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The binding of a footer included by ContainerBinding, which reads its SVGA thumbnail, and by
 * DialogBinding, which reads its icon.
 */
public abstract class FooterBinding extends kg_2 {
    public final ImageView footerIcon;
    public final SVGAImageView svgaThumbnail;

    public FooterBinding(Object bindingComponent, View root, int localFieldCount, ImageView footerIcon, SVGAImageView svgaThumbnail) {
        super(root, localFieldCount, bindingComponent);
        this.footerIcon = footerIcon;
        this.svgaThumbnail = svgaThumbnail;
    }
}
