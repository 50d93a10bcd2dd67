/*
 * Immutable pair of a boolean and an int, compared by identity.
 */
package app.call.model;

public final class BoolCount {
    public final boolean flag;
    public final int count;

    public BoolCount(boolean flag, int count) {
        this.flag = flag;
        this.count = count;
    }
}
