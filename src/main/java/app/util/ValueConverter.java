package app.util;

/** Reads a loosely typed value (a number or numeric text) as a long; anything else gives null. */
public final class ValueConverter {

    private ValueConverter() {
    }

    public static Long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
