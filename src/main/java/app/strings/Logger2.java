package app.strings;

/** Holds the callback type that {@link CacheLoader} receives. */
public final class Logger2 {
    private Logger2() {
    }

    public interface LiveRoomCallback {
    }
}
