package app.live.model;

import app.ui5.TaggedValue;

/**
 * Room action event posted on the event bus: a code and its data.
 */
public final class ActionEvent extends TaggedValue {
    public ActionEvent(int code, Object data) {
        super(code, data);
    }

    public final int getCode() {
        return tag;
    }
}
