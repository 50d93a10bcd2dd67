package unnamed;

/** Helpers for texts and events: joins three parts of a label, each handed on unchanged. */
public final class LabelUtil {
    private LabelUtil() {
    }

    public static String resolve(String first, String second, String third) {
        return first + second + third;
    }
}
