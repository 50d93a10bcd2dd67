package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by HeaderBinding3, which reads its view.
 */
public abstract class PrivateRoomEndReason extends kg_2 {
    public final View view;

    public PrivateRoomEndReason(Object bindingComponent, View root, int localFieldCount, View view) {
        super(root, localFieldCount, bindingComponent);
        this.view = view;
    }
}
