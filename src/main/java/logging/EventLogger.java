package logging;

/** Writes app events through {@link Logger}: a message under a tag, or a value under its event name. */
public final class EventLogger {

    private EventLogger() {
    }

    public static void log(String tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void trackPair(String name, String value) {
        Logger.i(name, value);
    }
}
