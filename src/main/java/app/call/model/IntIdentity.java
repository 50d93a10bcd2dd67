/*
 * Immutable int wrapper compared by value, with the code itself as its hash. toString shifts a
 * constant string into label text, then appends the code and ')'.
 */
package app.call.model;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

import FormatUtil.MessageBuilder2;

public final class IntIdentity {
    public final int code;

    public IntIdentity(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof IntIdentity)) return false;
        IntIdentity that = (IntIdentity) object;
        return this.code == that.code;
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[32];
        // shift printable characters back to the label text
        for (int i = 0; i < 32; i++) {
            int c = "VijviwlErglsvWtigmiIzirx,wtigmiA".charAt(i);
            // Only printable codes 33..127 go through DB.hW; any other character is copied as it
            // is.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                // Negative results are moved up by 94 so that adding 33 gives a code of at least
                // 33.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        CharArrayAppender.appendTo(chars, builder);
        return MessageBuilder2.appendAndClose(builder, this.code, ')');
    }
}
