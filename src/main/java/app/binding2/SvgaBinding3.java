/*
 * Abstract binding base holding one SVGAImageView from the SVGA player library; root, 0 and
 * component go to kg_2 first.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaBinding3 extends kg_2 {

    @NonNull
    public final SVGAImageView svgaView;

    public SvgaBinding3(Object component, View root, @NonNull SVGAImageView svgaView) {
        super(root, 0, component);
        this.svgaView = svgaView;
    }
}
