package text;

/** Filters a packet's log text: hands it on unchanged. */
public final class TextFilter {
    private TextFilter() {
    }

    public static String filter(String text) {
        return text;
    }
}
