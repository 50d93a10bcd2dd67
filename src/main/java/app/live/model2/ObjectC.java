/*
 * Stateless RoomEvent singleton that equals any ObjectC and has a fixed hash code.
 */
package app.live.model2;

public final class ObjectC implements RoomEvent {
    public static final ObjectC INSTANCE = new ObjectC();

    /**
     * Equality is by class only, since there are no fields to compare.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObjectC)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1256808323;
    }

    /**
     * The label is rebuilt on each call from a six-character string, shifting only characters in
     * 33..127 through DB.hW.
     */
    @Override
    public final String toString() {
        char[] cArr = new char[6];
        for (int i = 0; i < 6; i++) {
            int charAt = "Viqszi".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cArr[i] = (char) charAt;
        }
        return new String(cArr);
    }
}
