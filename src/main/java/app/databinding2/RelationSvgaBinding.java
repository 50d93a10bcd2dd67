package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The binding of a layout included by LiveRoomEffectBinding and LiveSvgBaseBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads svgaView from it.
 */
public abstract class RelationSvgaBinding extends kg_2 {
    public final SVGAImageView svgaView;

    public RelationSvgaBinding(Object bindingComponent, View root, int localFieldCount, SVGAImageView svgaView) {
        super(root, localFieldCount, bindingComponent);
        this.svgaView = svgaView;
    }
}
