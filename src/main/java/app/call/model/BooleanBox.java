/*
 * Immutable wrapper around one boolean, with value-based equality and a readable label.
 */
package app.call.model;

import Builders.CharArrayAppender;
import app.room.query.LogWriter;

public final class BooleanBox {
    public final boolean flag;

    public BooleanBox(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanBox)) {
            return false;
        }
        BooleanBox boolBox = (BooleanBox) other;
        return this.flag == boolBox.flag;
    }

    @Override
    public final int hashCode() {
        // Uses the same constants as Boolean.hashCode, so equal boxes hash alike.
        return this.flag ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // decode the label text
        char[] cs = new char[21];
        // Each character in 33..127 is remapped through DB.hW, wrapped into 0..93 by adding 94 if
        // negative, then shifted back by 33; other characters are copied unchanged.
        for (int i = 0; i < 21; i++) {
            int charAt = "IewxivIkkIzirx,hifykA".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        CharArrayAppender.appendTo(cs, sb);
        // Passes the flag and ')' to LogWriter.closeWithBoolean to finish the string.
        return LogWriter.closeWithBoolean(sb, this.flag, ')');
    }
}
