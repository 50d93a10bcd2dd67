/*
 * Abstract binding holding one SVGA image view and requiring a setModel that takes a
 * LiveRoomActivity; the super call passes zero as its int argument.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaBinding extends kg_2 {

    public final SVGAImageView svga;

    public SvgaBinding(Object bindingComponent, View root, SVGAImageView svga) {
        super(root, 0, bindingComponent);
        this.svga = svga;
    }

    public abstract void setModel(LiveRoomActivity model);
}
