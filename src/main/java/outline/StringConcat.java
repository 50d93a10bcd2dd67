package outline;

/** Helpers for texts and events: joins two texts. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String text, Object other) {
        return text + other;
    }
}
