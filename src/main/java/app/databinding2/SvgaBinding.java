package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The binding of a layout included by SvgaCardBindingBase. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it
 * reads boundView from it.
 */
public abstract class SvgaBinding extends kg_2 {
    public final SVGAImageView boundView;

    public SvgaBinding(Object bindingComponent, View root, int localFieldCount, SVGAImageView boundView) {
        super(root, localFieldCount, bindingComponent);
        this.boundView = boundView;
    }
}
