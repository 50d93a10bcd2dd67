package app.binding2;

/**
 * Lookup of the layout names that the bindings keep hidden. The text is handed on unchanged:
 * nothing is decoded here.
 */
public final class LayoutTextCipher {
    private LayoutTextCipher() {
    }

    /** Lookups written as LayoutTextCipher.ReviewConfig.decodeString. */
    public static final class ReviewConfig {
        private ReviewConfig() {
        }

        public static String decodeString(String text) {
            return text;
        }
    }

    /** Lookups written as LayoutTextCipher.Config.decodeString. */
    public static final class Config {
        private Config() {
        }

        public static String decodeString(String text) {
            return text;
        }
    }
}
