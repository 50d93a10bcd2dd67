package unnamed;

import app.json4.JsonArrayAccessor;

/** The value conversions of {@link Logger2}, under the names these callers use. */
public final class TypeCasts {
    private TypeCasts() {
    }

    public static String asString(Object value) {
        return Logger2.toStringOrNull(value);
    }

    public static Long asLong(Object value, Long fallback) {
        return Logger2.optLong(value, fallback);
    }

    public static JsonArrayAccessor asJsonArray(Object value, boolean createIfMissing) {
        return Logger2.optJsonArray(value, createIfMissing);
    }
}
