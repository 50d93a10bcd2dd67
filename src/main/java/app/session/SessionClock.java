package app.session;

/**
 * Times of the run's session: when the app last came to the foreground (ActivityTracker) and when
 * the user last left a live room (LiveRoomController's exit), in wall-clock milliseconds; 0 until
 * set.
 */
public final class SessionClock {
    public static volatile long startTime;
    public static volatile long lastExitTime;

    private SessionClock() {
    }
}
