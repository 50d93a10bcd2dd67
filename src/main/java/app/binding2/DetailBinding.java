package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

/**
 * The binding of the menu layout that the player bindings include (PlayerBinding3 as menu): a
 * title text bound to the room page they show, which the including binding hands on.
 */
public abstract class DetailBinding extends kg_2 {
    public final TextView title;
    public LiveRoomActivity model;

    public DetailBinding(Object bindingComponent, View root, TextView title) {
        super(root, 0, bindingComponent);
        this.title = title;
    }

    public abstract void setModel(LiveRoomActivity model);
}
