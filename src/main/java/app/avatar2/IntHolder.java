/*
 * Wraps a single final int with value-based identity. equals compares only the value and hashCode
 * returns the value itself, so the two stay consistent. toString renders a fixed prefix, built
 * character by character, followed by the value and a closing parenthesis.
 */
package app.avatar2;

import chars.CharAppender;
import app.utils.FormatUtil;

public final class IntHolder {
    public final int value;

    public IntHolder() {
        // The no-argument form yields a holder of 0.
        this(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntHolder)) {
            return false;
        }
        IntHolder other = (IntHolder) o;
        // Two holders of 5 are equal and both hash to 5.
        return this.value == other.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Decode the obfuscated prefix.
        char[] cs = new char[27];
        for (int i = 0; i < 27; i++) {
            int c = "QemrTekiHexe,yrviehQiwwekiA".charAt(i);
            if (c <= 127 && c >= 33) {
                // The shift of each printable code is computed by DB.hW. A negative result is
                // folded back into the range 0 to 93 just below, before 33 is added back.
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        CharAppender.appendChars(cs, sb);
        return FormatUtil.appendAndFinish(sb, this.value, ')');
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
