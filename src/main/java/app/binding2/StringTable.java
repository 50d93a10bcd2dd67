package app.binding2;

/**
 * Lookup of the strings that the bindings keep hidden (include names). The text is handed on
 * unchanged: nothing is decoded here.
 */
public final class StringTable {
    /** The shared lookup, used as StringTable.shared.decode. */
    public static final StringTable shared = new StringTable();

    private StringTable() {
    }

    public String decode(String text) {
        return text;
    }

    /** Lookups written as StringTable.ReviewConfig.decodeString; the text is handed on unchanged. */
    public static final class ReviewConfig {
        private ReviewConfig() {
        }

        public static String decodeString(String text) {
            return text;
        }
    }
}
