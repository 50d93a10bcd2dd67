package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

/**
 * The binding of a layout included by ImageBarBinding and ImageBarSectionBinding. The including
 * binding holds it in a slot, makes it contained, hands rebinds, pending checks and the lifecycle
 * owner on to it, and passes its variables on through setItem.
 */
public abstract class NavBinding extends kg_2 {
    public NavBinding(Object bindingComponent, View root, int localFieldCount) {
        super(root, localFieldCount, bindingComponent);
    }

    public abstract void setItem(LiveRoomActivity item);
}
