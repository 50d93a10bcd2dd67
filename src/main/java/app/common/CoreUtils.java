package app.common;

/** Picks the first of two values that is not null. */
public final class CoreUtils {

    private CoreUtils() {
    }

    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : second;
    }
}
