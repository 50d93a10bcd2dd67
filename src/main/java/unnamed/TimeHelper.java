package unnamed;

/** Helpers for texts and events: reads a time in milliseconds from two parts of a text. */
public final class TimeHelper {
    private TimeHelper() {
    }

    /** The number that the digits of both parts spell, in order; 0 when they hold no digit. */
    public static long readTime(String first, String second) {
        long time = 0;
        for (char c : (first + second).toCharArray()) {
            if (c >= '0' && c <= '9') {
                time = time * 10 + (c - '0');
            }
        }
        return time;
    }

    public static long parseTime(String first, String second) {
        return readTime(first, second);
    }
}
