/*
 * Immutable int key with value equality whose hash is the value itself, so equal keys share a hash
 * bucket. toString produces a shifted constant label followed by the value and ')'.
 */
package app.call.model;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

import FormatUtil.MessageBuilder2;

public final class IntKey {
    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof IntKey)) return false;
        IntKey that = (IntKey) object;
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[29];
        // shift printable characters back to the label text
        for (int i = 0; i < 29; i++) {
            int c = "ErglsvPizipYthexiIzirx,pizipA".charAt(i);
            // Codes 33 through 127 are transformed; anything else passes unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                // A negative DB.hW result is wrapped by adding 94 before the offset of 33 returns.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        CharArrayAppender.appendTo(chars, builder);
        return MessageBuilder2.appendAndClose(builder, this.value, ')');
    }
}
