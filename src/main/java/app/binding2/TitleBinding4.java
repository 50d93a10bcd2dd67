/*
 * Abstract binding holding one TextView and a setItem hook; it passes 0 to the superclass, and
 * TitleStubBinding implements it without tracking any child fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.live.room.ui.LiveRoomActivity;

public abstract class TitleBinding4 extends ViewDataBinding {

    public final TextView text;

    public TitleBinding4(Object _bindingComponent, View _root, TextView text) {
        super(_root, 0, _bindingComponent);
        this.text = text;
    }
    public abstract void setItem(LiveRoomActivity Item);
}
