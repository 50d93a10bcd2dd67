/*
 * Closed set of three key-type markers, each a stateless singleton exposed as INSTANCE. Equality
 * is by class and hash codes are fixed constants. Each toString builds its label at call time by
 * shifting the printable characters of a fixed string.
 */
package app.live.model2;

public interface KeyType {
    /**
     * Any KeyTypeA object equals any other, so comparisons need not rely on the identity of
     * INSTANCE.
     */
    public static final class KeyTypeA implements KeyType {

        public static final KeyType.KeyTypeA INSTANCE = new KeyType.KeyTypeA();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof KeyType.KeyTypeA)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed value keeps hashCode consistent with the class-based equals.
         */
        @Override
        public final int hashCode() {
            return -417985305;
        }

        /**
         * Builds a new String on each call. Characters in 33..127 pass through DB.hW and get 94
         * added when the result is negative; others stay as they are.
         */
        @Override
        public final String toString() {
            char[] chars = new char[5];
            for (int i = 0; i < 5; i++) {
                int widx = "Gpswi".charAt(i);
                if (widx <= 127 && widx >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(widx, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    widx = shifted + 33;
                }
                chars[i] = (char) widx;
            }
            return new String(chars);
        }
    }

    /**
     * Same equality and hash rules as KeyTypeA, with its own constant.
     */
    public static final class KeyTypeB implements KeyType {

        public static final KeyType.KeyTypeB INSTANCE = new KeyType.KeyTypeB();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof KeyType.KeyTypeB)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1002062629;
        }

        @Override
        public final String toString() {
            // The array length 11 matches the source string, so every character is mapped.
            char[] chars = new char[11];
            for (int i = 0; i < 11; i++) {
                int widx = "RsxGsqtpixi".charAt(i);
                if (widx <= 127 && widx >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(widx, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    widx = shifted + 33;
                }
                chars[i] = (char) widx;
            }
            return new String(chars);
        }
    }

    /**
     * Same pattern again, with its own constant and label.
     */
    public static final class KeyTypeC implements KeyType {

        public static final KeyType.KeyTypeC INSTANCE = new KeyType.KeyTypeC();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof KeyType.KeyTypeC)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -2074516312;
        }

        @Override
        public final String toString() {
            // The array length 12 matches the 12-character source string.
            char[] chars = new char[12];
            for (int i = 0; i < 12; i++) {
                int widx = "VitiexWipigx".charAt(i);
                if (widx <= 127 && widx >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(widx, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    widx = shifted + 33;
                }
                chars[i] = (char) widx;
            }
            return new String(chars);
        }
    }
}
