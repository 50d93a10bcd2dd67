package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

/**
 * The binding of the player's header layout, which BasePlayerBinding includes: an image bound to
 * the room page that the including binding hands on.
 */
public abstract class PlayerHeaderBinding2 extends kg_2 {
    public final ImageView image;
    public LiveRoomActivity item;

    public PlayerHeaderBinding2(Object bindingComponent, View root, ImageView image) {
        super(root, 0, bindingComponent);
        this.image = image;
    }

    public abstract void bindItem(LiveRoomActivity item);
}
