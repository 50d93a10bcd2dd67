/*
 * Immutable wrapper around one int, with value equality and a readable label.
 */
package app.call.model;

import Builders.CharArrayAppender;
import FormatUtil.MessageBuilder2;

public final class IntBox {
    public final int value;

    public IntBox(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntBox)) {
            return false;
        }
        IntBox intBox = (IntBox) other;
        return this.value == intBox.value;
    }

    @Override
    public final int hashCode() {
        // Returning the value itself matches Integer.hashCode, so equal boxes hash alike.
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // decode the label text
        char[] cs = new char[29];
        // Characters in 33..127 are remapped through DB.hW and wrapped into range by adding 94 if
        // negative; all others are copied unchanged.
        for (int i = 0; i < 29; i++) {
            int charAt = "GsmrYthexiIzirx,glerkihGsmrwA".charAt(i);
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
        // Passes the value and ')' to MessageBuilder2.closeWithInt to finish the string.
        return MessageBuilder2.closeWithInt(sb, this.value, ')');
    }
}
