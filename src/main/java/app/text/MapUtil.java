package app.text;

/** Helpers for texts and events: joins two texts. */
public final class MapUtil {
    private MapUtil() {
    }

    public static String format(String text, Object other) {
        return text + other;
    }
}
