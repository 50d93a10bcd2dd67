package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The binding of a layout that is one SVGA animation view (SvgaImageBinding binds it).
 */
public abstract class SvgaBaseBinding extends kg_2 {
    public final SVGAImageView svgaView;

    public SvgaBaseBinding(Object bindingComponent, View root, SVGAImageView svgaView) {
        // The layout includes no binding, so no local field is observed.
        super(root, 0, bindingComponent);
        this.svgaView = svgaView;
    }
}
