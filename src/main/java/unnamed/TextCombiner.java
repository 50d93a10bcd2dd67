package unnamed;

/** Helpers for texts and events: joins three parts of a text, each handed on unchanged. */
public final class TextCombiner {
    private TextCombiner() {
    }

    public static String combine(String first, String second, String third) {
        return first + second + third;
    }
}
