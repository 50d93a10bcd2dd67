/*
 * Holds one final boolean; without equals, instances compare by identity.
 */
package app.call.model;

public final class BoolFlag {
    public final boolean enabled;

    public BoolFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
