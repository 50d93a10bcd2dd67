/*
 * Immutable holder for a single boolean that is fixed at construction.
 */
package app.experience2;

public final class StateFlag {
    public final boolean enabled;

    public StateFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
