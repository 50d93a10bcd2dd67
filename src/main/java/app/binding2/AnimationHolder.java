package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The binding of the animation layout that CardItemBinding2 includes. The including binding holds
 * it in a slot, hands rebinds, pending checks and the lifecycle owner on to it, and reads svgaView
 * from it.
 */
public abstract class AnimationHolder extends kg_2 {
    public final SVGAImageView svgaView;

    public AnimationHolder(Object bindingComponent, View root, int localFieldCount, SVGAImageView svgaView) {
        super(root, localFieldCount, bindingComponent);
        this.svgaView = svgaView;
    }
}
