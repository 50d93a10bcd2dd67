package unnamed;

/** The checked cast of {@link Logger2}, under the name this caller uses. */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static <T> T castTo(Class<T> type, Object value) {
        return Logger2.castTo(type, value);
    }
}
