package app.binding2;

/**
 * Lookup of the strings that the bindings keep hidden (include names). The text is handed on
 * unchanged: nothing is decoded here.
 */
public final class ReviewConfig {
    /** The shared lookup, used as ReviewConfig.decoder.decodeString. */
    public static final Decoder decoder = new Decoder();

    private ReviewConfig() {
    }

    /** Lookups written as ReviewConfig.Decoder.decodeString or ReviewConfig.decoder.decodeString. */
    public static final class Decoder {
        private Decoder() {
        }

        public static String decodeString(String text) {
            return text;
        }
    }
}
