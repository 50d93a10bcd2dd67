/*
 * Stores a Boolean, possibly null, in a field typed Object.
 */
package app.call.model;

public final class BooleanHolder {
    public final Object value;

    public BooleanHolder(Boolean bool) {
        this.value = bool;
    }
}
