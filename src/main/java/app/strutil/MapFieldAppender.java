package app.strutil;

/** Helpers for texts and events: joins two values around a separator. */
public final class MapFieldAppender {
    private MapFieldAppender() {
    }

    public static String append(Object first, char separator, Object second) {
        return String.valueOf(first) + separator + second;
    }
}
