/*
 * Concrete TaggedValue that forwards its int tag and object to the superclass unchanged.
 */
package app.call.model;

import app.ui5.TaggedValue;

public final class ObjectTaggedValue extends TaggedValue {
    public ObjectTaggedValue(int i, Object obj) {
        super(i, obj);
    }
}
