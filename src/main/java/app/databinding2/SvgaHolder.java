package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The binding of the layout that MiniPlayerBinding3 includes for its animation. The including
 * binding holds it in a slot, makes it contained and hands rebinds, pending checks and the
 * lifecycle owner on to it; SvgaPlayerBinding reads svgaImage from it.
 */
public abstract class SvgaHolder extends kg_2 {
    public final SVGAImageView svgaImage;

    public SvgaHolder(Object bindingComponent, View root, int localFieldCount, SVGAImageView svgaImage) {
        super(root, localFieldCount, bindingComponent);
        this.svgaImage = svgaImage;
    }
}
