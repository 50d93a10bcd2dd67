/*
 * Value object for one boolean that the only constructor always sets to true, so every instance
 * compares equal and shares one hash code. toString fills a char array from a fixed string,
 * remapping its printable characters, then appends the flag and a closing parenthesis.
 */
package app.model6;

import Builders.CharArrayAppender;

import app.room.query.BoolFormatter;

import androidx.appcompat.widget.DB;

public final class FlagHolder {
    public final boolean flag;

    public FlagHolder() {
        this.flag = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagHolder)) {
            return false;
        }
        return this.flag == ((FlagHolder) obj).flag;
    }

    @Override
    public final int hashCode() {
        // This is the same 1231/1237 pair that Boolean.hashCode uses, so an instance hashes like
        // Boolean.TRUE.
        return this.flag ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // decode the obfuscated prefix character by character
        char[] chars = new char[31];
        for (int i = 0; i < 31; i++) {
            int charAt = "GligoJspps{EzexevIzirx,mwGligoA".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        CharArrayAppender.appendChars(chars, builder);
        return BoolFormatter.appendAndClose(builder, this.flag, ')');
    }
}
