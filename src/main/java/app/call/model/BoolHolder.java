/*
 * Wraps a single final boolean that is set once in the constructor.
 */
package app.call.model;

public final class BoolHolder {
    public final boolean active;

    public BoolHolder(boolean active) {
        this.active = active;
    }
}
