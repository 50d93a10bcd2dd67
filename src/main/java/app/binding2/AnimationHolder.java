package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The binding of the animation layout that CardItemBinding2 includes. The including binding holds
 * it in a slot, hands rebinds, pending checks and the lifecycle owner on to it, and reads svgaView
 * from it.
 */
public abstract class AnimationHolder extends ViewDataBinding {
    public final SVGAImageView svgaView;

    public AnimationHolder(Object bindingComponent, View root, int localFieldCount, SVGAImageView svgaView) {
        super(bindingComponent, root, localFieldCount);
        this.svgaView = svgaView;
    }
}
