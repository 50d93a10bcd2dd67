/*
 * Concrete TaggedValue that passes its int and object straight to the superclass.
 */
package app.call.model;

import app.ui5.TaggedValue;

public final class IntTaggedValue extends TaggedValue {
    public IntTaggedValue(int i, Object obj) {
        super(i, obj);
    }
}
