package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The binding of the state panel that RecyclerBinding2 includes beside its list. The including
 * binding holds it in a slot, makes it contained and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads svgaView from it.
 */
public abstract class ListPanelItemBinding extends kg_2 {
    public final SVGAImageView svgaView;

    public ListPanelItemBinding(Object bindingComponent, View root, int localFieldCount,
            SVGAImageView svgaView) {
        super(root, localFieldCount, bindingComponent);
        this.svgaView = svgaView;
    }
}
