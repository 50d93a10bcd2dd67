/*
 * TaggedValue subclass that forwards any tag and data unchanged to its superclass.
 */
package app.call.model;

import app.ui5.TaggedValue;

public final class TypedEvent extends TaggedValue {
    public TypedEvent(int etag, Object data) {
        super(etag, data);
    }
}
