package logging;

/** Logs the text held in a char array at info level. */
public final class CharArrayLog {

    private CharArrayLog() {
    }

    public static void info(char[] chars, String tag) {
        Logger.i(tag, new String(chars));
    }
}
