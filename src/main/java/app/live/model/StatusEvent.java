package app.live.model;

import app.ui5.TaggedValue;

/**
 * Room status event posted on the event bus: a code (also read as its type) and its data
 * (getCode/getType/getData come from TaggedValue).
 */
public final class StatusEvent extends TaggedValue {
    public StatusEvent(int code, Object data) {
        super(code, data);
    }
}
