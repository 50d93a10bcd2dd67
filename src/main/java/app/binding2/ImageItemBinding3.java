/*
 * Abstract binding holding one ImageView and declaring setModel for a LiveRoomActivity; the super
 * call passes zero as its int argument.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

public abstract class ImageItemBinding3 extends kg_2 {

    public final ImageView image;

    public ImageItemBinding3(Object _bindingComponent, View _root, ImageView image) {
        super(_root, 0, _bindingComponent);
        this.image = image;
    }

    public abstract void setModel(LiveRoomActivity model);
}
