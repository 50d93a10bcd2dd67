/*
 * TaggedValue fixed to tag 24577 with null data, built without arguments.
 */
package app.call.model;

import app.ui5.TaggedValue;

public final class DefaultEvent extends TaggedValue {
    public DefaultEvent() {
        super(24577, null);
    }
}
