/*
 * isActive is true only when value is exactly 1; 0, 2 or -1 count as inactive.
 */
package app.call.model;

public final class IntFlag {
    public final int value;

    public IntFlag(int value) {
        this.value = value;
    }

    public final boolean isActive() {
        return this.value == 1;
    }
}
