/*
 * Abstract binding holding one TextView and a setItem hook; it passes 0 to the superclass, and
 * LabelStubBinding implements it without tracking any child fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.live.room.ui.LiveRoomActivity;

public abstract class LabelBinding3 extends ViewDataBinding {

    public final TextView label;

    public LabelBinding3(Object _bindingComponent, View _root, TextView label) {
        super(_root, 0, _bindingComponent);
        this.label = label;
    }
    public abstract void setItem(LiveRoomActivity Item);
}
