package app.databinding2;

/**
 * Lookup of the strings that the bindings keep hidden (include names). The text is handed on
 * unchanged: nothing is decoded here.
 */
public final class StringCipher {
    private StringCipher() {
    }

    /** Lookups written as StringCipher.ReviewConfig.decodeString; the text is handed on unchanged. */
    public static final class ReviewConfig {
        private ReviewConfig() {
        }

        public static String decodeString(String text) {
            return text;
        }
    }
}
