package unnamed;

/** Helpers for texts and events: joins two texts. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String plus(String text, Object other) {
        return text + other;
    }
}
