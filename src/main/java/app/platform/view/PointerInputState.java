/*
 * Bundles a layout node, a redraw callback, a vector of pending event references, a dirty flag and
 * a lock object.
 */
package app.platform.view;

import androidx.compose.runtime.collection.MutableVector;
import kotlin.Unit;
import app.events.EventTarget;
import kotlin.jvm.functions.Function0;
import app.state.EntryRef;

public final class PointerInputState {
    public final PrivateRoomEndReason layoutNode;
    public final Function0<Unit> onDraw;
    public final MutableVector<EntryRef<EventTarget>> pendingEvents;
    public boolean dirty;
    public final Object lock = new Object();

    public PointerInputState(PrivateRoomEndReason layoutNode, RedrawCallback onDraw) {
        this.layoutNode = layoutNode;
        this.onDraw = onDraw;
        // The vector starts empty, with room for 16 entries before it grows.
        this.pendingEvents = new MutableVector<>(new EntryRef[16], 0);
    }
}
