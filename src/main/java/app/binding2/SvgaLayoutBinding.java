/*
 * Abstract kg_2 base that keeps one SVGAImageView, declares no local fields, and requires
 * subclasses to accept a MatchWallFragment card state.
 */
package app.binding2;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

import app.live.ui2.MatchWallFragment;

public abstract class SvgaLayoutBinding extends androidx.databinding.kg_2 {

    public SvgaLayoutBinding(Object _bindingComponent, View _root,
                             SVGAImageView svgaImageView) {
        super(_root, 0, _bindingComponent);
        this.svgaImageView = svgaImageView;
    }

    /**
     * SvgaItemBinding2 implements this as a no-op, so this class never keeps the card state.
     */
    public abstract void setCardState(MatchWallFragment cardState);


    public final SVGAImageView svgaImageView;
}
