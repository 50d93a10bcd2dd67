package logging;

/** Logs an error line (the prefix, then the error) built in the given StringBuilder and returns the fallback text. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static String describe(String prefix, StringBuilder builder, Throwable error, String tag, String fallback) {
        Logger.e(tag, builder.append(prefix).append(error).toString());
        return fallback;
    }
}
