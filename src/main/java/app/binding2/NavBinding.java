package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

/**
 * The binding of a layout included by ImageBarBinding and ImageBarSectionBinding. The including
 * binding holds it in a slot, makes it contained, hands rebinds, pending checks and the lifecycle
 * owner on to it, and passes its variables on through setItem.
 */
public abstract class NavBinding extends kg_2 {
    public final TextView navText;

    public NavBinding(Object bindingComponent, View root, int localFieldCount, TextView navText) {
        super(root, localFieldCount, bindingComponent);
        this.navText = navText;
    }

    public abstract void setItem(LiveRoomActivity item);
}
