package tagging;

/** Puts a tag in front of a text. */
public final class TaggedText {
    private TaggedText() {
    }

    public static String tag(String tag, String text) {
        return tag + text;
    }
}
