package app.format;

/** Formats report fields as text. */
public final class ReportFormat {
    private ReportFormat() {
    }

    /** "true" or "false". */
    public static String flagString(boolean flag) {
        return String.valueOf(flag);
    }

    public static String longText(long value) {
        return String.valueOf(value);
    }

    /** The time from start to end; -1 while either of them is unset (-1). */
    public static long elapsed(long start, long end) {
        return start < 0 || end < 0 ? -1 : end - start;
    }
}
