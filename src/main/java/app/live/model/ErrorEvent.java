package app.live.model;

import app.ui5.TaggedValue;

/**
 * Party video event posted on the event bus: a code and its data.
 */
public final class ErrorEvent extends TaggedValue {
    public ErrorEvent(int code, Object data) {
        super(code, data);
    }
}
