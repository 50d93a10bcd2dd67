/*
 * Abstract binding for a ConstraintLayout container that holds a nested ImageSlotBinding, a nested
 * DetailBinding menu and an SVGA view. Next to the abstract setModel it carries a mutable
 * LiveRoomActivity model field, and the super call passes 2 as its int argument.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class PlayerBinding3 extends kg_2 {

    public final ImageSlotBinding imageSlot;

    public final DetailBinding menu;

    public final SVGAImageView svgaView;

    public final ConstraintLayout container;

    /**
     * The only non-final field; nothing in this class assigns it.
     */
    public LiveRoomActivity model;

    public PlayerBinding3(Object bindingComponent, View root, ImageSlotBinding imageSlot,
            SVGAImageView svgaView, TextView root2, DetailBinding menu,
            ConstraintLayout container) {
        super(root, 2, bindingComponent);
        this.imageSlot = imageSlot;
        this.svgaView = svgaView;
        this.menu = menu;
        this.container = container;
    }

    public abstract void setModel(LiveRoomActivity model);
}
