/*
 * Abstract base holding one SVGAImageView for a subclass, with 0 passed as kg_2's middle
 * constructor argument.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaImageBinding2 extends kg_2 {
    public final SVGAImageView svgaView;

    public SvgaImageBinding2(Object _bindingComponent, View _root, SVGAImageView svgaView) {
        super(_root, 0, _bindingComponent);
        this.svgaView = svgaView;
    }
}
