/*
 * Immutable wrapper for one int. Equality, hash and text all depend on that single value.
 */
package app.model6;

import Builders.CharArrayAppender;

import format.IntFormatter;

import androidx.appcompat.widget.DB;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntHolder)) {
            return false;
        }
        return this.value == ((IntHolder) obj).value;
    }

    @Override
    public final int hashCode() {
        // The hash is the value itself, so IntHolder(7) hashes to 7 and equal holders always hash
        // alike.
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // decode the obfuscated prefix character by character
        char[] chars = new char[25];
        for (int i = 0; i < 25; i++) {
            int charAt = "XefWipigxihIzirx,xefReqiA".charAt(i);
            // Only characters from 33 to 127 are remapped; any other character is copied through
            // unchanged.
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                // A negative result from DB.hW is raised by 94 so that, after adding 33, the
                // character is not below 33.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        CharArrayAppender.appendChars(chars, builder);
        return IntFormatter.appendAndClose(builder, this.value, ')');
    }
}
