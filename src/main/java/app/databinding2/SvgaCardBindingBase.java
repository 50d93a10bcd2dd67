/*
 * Stores typed references for a card that shows an SVGA animation, set once by a concrete subclass
 * through the constructor. Four of its views are taken from the included bindings rather than
 * passed in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.widget.TightTextView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaCardBindingBase extends androidx.databinding.kg_2 {

    public static final int DEFAULT_ID = 0;

    public final TightTextView captionView;
    public final ActionBinding2 actionBinding;
    public final ImageView avatarView;
    public final IconBinding iconBinding;
    public final SVGAImageView svgaView;
    public final TextView titleView;
    public final ImageView iconView;
    public final LabelBinding labelBinding;
    public final TextView subtitleView;
    public final SvgaBinding svgaBinding;

    public SvgaCardBindingBase(Object bindingComponent, View root, SvgaBinding svgaBinding, IconBinding iconBinding, LabelBinding labelBinding, TextView titleView, TightTextView captionView, ActionBinding2 actionBinding) {
        super(root, 4, bindingComponent);
        this.svgaBinding = svgaBinding;
        this.iconBinding = iconBinding;
        this.labelBinding = labelBinding;
        this.titleView = titleView;
        this.captionView = captionView;
        this.actionBinding = actionBinding;
        // svgaBinding, iconBinding, labelBinding and actionBinding are all dereferenced here, so
        // each must be non-null. The copied views are read once and not updated afterwards.
        this.svgaView = svgaBinding.boundView;
        this.iconView = iconBinding.imageView;
        this.avatarView = labelBinding.boundView;
        this.subtitleView = actionBinding.boundView;
    }
}
