/*
 * Immutable result of evaluate; active seeds the completed flag at attach.
 */
package app.jobs;

public final class StateCheck {
    public final boolean active;

    public StateCheck(boolean active) {
        this.active = active;
    }

    public static StateCheck activeState() {
        return new StateCheck(true);
    }
}
