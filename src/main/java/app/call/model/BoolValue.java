/*
 * Immutable boolean with value equality. Equal instances hash alike using the 1231/1237 pair that
 * Boolean.hashCode also uses. toString rebuilds a label from a shifted string, then appends the
 * value and a closing parenthesis.
 */
package app.call.model;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

import app.room.query.BoolFormatter;

public final class BoolValue {
    public final boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BoolValue)) return false;
        BoolValue that = (BoolValue) object;
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        return this.value ? 1231 : 1237;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[37];
        // shift printable characters back to the label text
        for (int i = 0; i < 37; i++) {
            int c = "QihmeVigsvhWxexywIzirx,mwWxevxVigsvhA".charAt(i);
            // Only codes 33 through 127 pass through DB.hW. Spaces and characters above 127 are
            // copied unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                // A negative result is moved up by 94 before 33 is added back.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        CharArrayAppender.appendTo(chars, builder);
        return BoolFormatter.appendAndClose(builder, this.value, ')');
    }
}
