package logging;

/** Logs a flag at debug level: the prefix, then the flag, built in the given StringBuilder. */
public final class BoolLog {

    private BoolLog() {
    }

    public static void log(String prefix, StringBuilder builder, boolean flag, String tag) {
        LogHelper.logFlag(prefix, builder, flag, tag);
    }
}
