package app.launch;

/** What the start-up flow has set: whether the launch checks are done and the package opened last. */
public final class LaunchState {
    /** Set once the feature-flag check at start-up has finished. */
    public static volatile boolean ready;

    /** The package that GameCenterService.openActivity was last asked to open. */
    public static volatile String packageName;

    private LaunchState() {
    }
}
