package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

/**
 * The binding of a layout included by MainScreenBinding4, AbstractProfileBinding and
 * MainScreenBinding2. The including binding holds it in a slot, makes it contained, and hands
 * rebinds, pending checks and the lifecycle owner on to it; it reads shareIcon from it and sets
 * its view state.
 */
public abstract class ActionBarBinding extends kg_2 {
    public final ImageView shareIcon;

    public ActionBarBinding(Object bindingComponent, View root, int localFieldCount, ImageView shareIcon) {
        super(root, localFieldCount, bindingComponent);
        this.shareIcon = shareIcon;
    }

    /** The room page whose state the bar shows (HomeSettingsBinding hands it on). */
    public abstract void setViewState(LiveRoomActivity viewState);
}
