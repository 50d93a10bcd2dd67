/*
 * Abstract binding holding one SVGAImageView from the svgaplayer library, fed a MatchWallFragment
 * through setItem by SvgaBindingImpl2.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

import app.live.ui2.MatchWallFragment;

public abstract class AbstractSvgaBinding extends kg_2 {

    public final SVGAImageView svgaView;

    public AbstractSvgaBinding(Object _bindingComponent, View _root,
                               SVGAImageView svgaView) {
        super(_root, 0, _bindingComponent);
        this.svgaView = svgaView;
    }

    public abstract void setItem(MatchWallFragment item);
}
