/*
 * TaggedValue with tag 0 and null data. Its protected constructor limits creation to this package.
 */
package app.call.model;

import app.ui5.TaggedValue;

public final class ZeroEvent extends TaggedValue {
    protected ZeroEvent() {
        super(0, null);
    }
}
