package app.view2;

/**
 * The translation switches of the three scenes: chat ({@link #visible}), live rooms and calls.
 */
public final class ViewFlags {
    /** Whether chat messages are translated. */
    public final boolean visible;
    public final boolean liveSwitch;
    public final boolean callSwitch;

    public ViewFlags(boolean imSwitch, boolean liveSwitch, boolean callSwitch) {
        this.visible = imSwitch;
        this.liveSwitch = liveSwitch;
        this.callSwitch = callSwitch;
    }

    @Override
    public String toString() {
        return "ViewFlags(imSwitch=" + visible + ", liveSwitch=" + liveSwitch + ", callSwitch=" + callSwitch + ")";
    }
}
