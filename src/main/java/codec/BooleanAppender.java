package codec;

/** Text helper of the attribution hash: hands the text on unchanged. */
public final class BooleanAppender {
    private BooleanAppender() {
    }

    public static String transform(String text) {
        return text;
    }
}
