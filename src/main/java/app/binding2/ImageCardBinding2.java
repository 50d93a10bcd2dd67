/*
 * Abstract binding holding one ImageView; subclasses must implement setModel taking a
 * LiveRoomActivity, and the super call passes zero as its int argument.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

public abstract class ImageCardBinding2 extends kg_2 {

    public final ImageView image;

    public ImageCardBinding2(Object bindingComponent, View root, ImageView image) {
        super(root, 0, bindingComponent);
        this.image = image;
    }

    public abstract void setModel(LiveRoomActivity model);
}
