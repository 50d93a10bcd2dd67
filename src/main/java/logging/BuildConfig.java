package logging;

/** Log calls of the media codec: each writes one line through {@link Logger} at the level its name says. */
public final class BuildConfig {
    private BuildConfig() {
    }

    public static void logError(String tag, String message) {
        Logger.e(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Logger.i(tag, message);
    }
}
