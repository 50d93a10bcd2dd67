package util;

/** Builds a log line: the prefix, then the collection or map. */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static String toLogString(String prefix, Object data) {
        return prefix + data;
    }
}
