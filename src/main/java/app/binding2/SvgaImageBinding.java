/*
 * Abstract kg_2 base holding one final SVGAImageView, assigned after super gets root, a count of 0
 * and the component.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaImageBinding extends kg_2 {
    public final SVGAImageView svgaImage;

    public SvgaImageBinding(Object bindingComponent, View root, SVGAImageView svgaImage) {
       super(root, 0, bindingComponent);
       this.svgaImage = svgaImage;
    }
}
