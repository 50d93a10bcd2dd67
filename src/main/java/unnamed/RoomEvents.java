package unnamed;

import app.ui5.TaggedValue;
import eventbus.EventBus;

/** Helpers for texts and events: posts a code and its value on the event bus. */
public final class RoomEvents {
    private RoomEvents() {
    }

    public static void post(int code, Object value) {
        EventBus.postEvent(new TaggedValue(code, value));
    }
}
