/*
 * Abstract binding for a ConstraintLayout screen that combines two nested bindings, a header and a
 * footer, with an SVGA view and a label. It also copies the header's thumbnail and the footer's
 * SVGA thumbnail into its own fields, so callers can reach those views without going through the
 * nested bindings. The super call passes 2 as its int argument.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class ContainerBinding extends kg_2 {

    public final ImageView thumbnail;

    public final TextView label;

    public final SVGAImageView svgaThumbnail;

    public static final int DEFAULT_FLAG = 0;

    public final ConstraintLayout root;

    public final HeaderBinding2 headerBinding;

    public final FooterBinding footerBinding;

    public final SVGAImageView svgaView;

    public ContainerBinding(Object bindingComponent, View root, ConstraintLayout root2,
            HeaderBinding2 headerBinding, FooterBinding footerBinding, SVGAImageView svgaView,
            TextView label) {
        super(root, 2, bindingComponent);
        this.root = root2;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.svgaView = svgaView;
        this.label = label;
        // Both nested bindings must be non-null here, because their views are read during
        // construction.
        thumbnail = headerBinding.thumbnail;
        svgaThumbnail = footerBinding.svgaThumbnail;
    }
}
