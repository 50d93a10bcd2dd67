package app.strings;

/**
 * Lookup of a string that the code keeps hidden. The text is handed on unchanged: nothing is
 * decoded here.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String getString(String text) {
        return text;
    }

    public static String decodeB1(String text) {
        return text;
    }

    public static String s(String text) {
        return text;
    }

    public static String stringTable(String text) {
        return text;
    }

    public static String resolve(String text) {
        return text;
    }

    public static String get(String text) {
        return text;
    }

    /** Whether the app runs as the review version, as ReviewConfig.checkReviewVersion tells. */
    public static boolean checkReviewVersion() {
        return app.strings.ReviewConfig.checkReviewVersion();
    }

    /** Lookups written as StringTable.ReviewConfig.decode; the text is handed on unchanged. */
    public static final class ReviewConfig {
        private ReviewConfig() {
        }

        public static String decode(String text) {
            return text;
        }

        public static String decodeString(String text) {
            return text;
        }
    }
}
