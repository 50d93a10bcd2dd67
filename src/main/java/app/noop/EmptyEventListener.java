/*
 * Implements EventListener2 with empty lifecycle callbacks and an empty onClose, reporting
 * EventType.None from getType.
 */
package app.noop;

import app.event3.EventListener2;
import app.event3.EventType;

/**
 * Listener whose callbacks all do nothing.
 */
public final class EmptyEventListener implements EventListener2 {

    // these do nothing
    @Override
    public final void onStart() {}
    @Override
    public final void onStop() {}
    @Override
    public final void onPause() {}
    @Override
    public final void onResume() {}

    @Override
    public final EventType getType() {
        return EventType.None;
    }

    /**
     * Returns at once; the class has no fields, so there is nothing to release.
     */
    @Override
    public final void onClose() {
        return;
    }
}
