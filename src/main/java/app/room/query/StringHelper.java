package app.room.query;

import nestedmap.NestedConcurrentMap;

/**
 * Helpers for texts and routes: wraps a value between two labels; joins texts; appends a value,
 * a separator and the next label; registers a route and hands on the next route name.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** The value between two labels. */
    public static String wrap(String label, StringBuilder builder, Object value, String nextLabel) {
        return builder.append(label).append(value).append(nextLabel).toString();
    }

    public static String appendEncoded(String label, StringBuilder builder, Object value, String nextLabel) {
        return builder.append(label).append(value).append(nextLabel).toString();
    }

    /** The four texts joined in order. */
    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** Appends the value, the separator and the next label. */
    public static void appendWithSeparator(StringBuilder builder, Object value, char separator, String nextLabel) {
        builder.append(value).append(separator).append(nextLabel);
    }

    /**
     * Registers implementation under the route name for the interface, and returns the route name
     * of the caller's next registration.
     */
    public static String putRoute(String routeName, NestedConcurrentMap<Class<?>, String, Class<?>> routers,
            Class<?> iface, Class<?> implementation, String nextRouteName) {
        routers.put(iface, routeName, implementation);
        return nextRouteName;
    }
}
