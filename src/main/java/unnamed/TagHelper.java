package unnamed;

/** Helpers for texts and events: joins three parts of a log tag, each handed on unchanged. */
public final class TagHelper {
    private TagHelper() {
    }

    public static String combine(String first, String second, String third) {
        return first + second + third;
    }
}
