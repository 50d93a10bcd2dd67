/*
 * Immutable int counter with value equality, whose hash is the count itself. The no-argument
 * constructor starts it at 0. toString shifts a fixed string into a label, then appends the count
 * and ')'.
 */
package app.call.model;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

import FormatUtil.MessageBuilder2;

public final class CounterValue {
    public final int count;

    public CounterValue(int count) {
        this.count = count;
    }

    public CounterValue() {
        this(0);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CounterValue)) return false;
        CounterValue that = (CounterValue) object;
        return this.count == that.count;
    }

    @Override
    public int hashCode() {
        return this.count;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[32];
        // shift printable characters back to the label text
        for (int i = 0; i < 32; i++) {
            int c = "VijviwlPmziXerIzirx,wls{PmziXefA".charAt(i);
            if (c <= 127 && c >= 33) {
                // Only printable codes 33..127 are shifted. Other characters pass through as they
                // are.
                int shifted = DB.hW(c, 33, 4, 94);
                // A negative shift result is wrapped forward by 94 so that the final code stays at
                // 33 or above.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        CharArrayAppender.appendTo(chars, builder);
        return MessageBuilder2.appendAndClose(builder, this.count, ')');
    }
}
