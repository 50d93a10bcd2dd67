/*
 * TaggedValue defaulting to tag 16387 and null data. A second constructor accepts both.
 */
package app.call.model;

import app.ui5.TaggedValue;

public final class ErrorEvent extends TaggedValue {
    public ErrorEvent() {
        super(16387, null);
    }

    public ErrorEvent(int etag, Object data) {
        super(etag, data);
    }
}
