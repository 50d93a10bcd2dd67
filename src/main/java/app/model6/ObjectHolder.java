/*
 * Wraps one SubTabType and gives it value semantics. equals compares the wrapped reference,
 * hashCode delegates to it, and toString appends it after a fixed prefix.
 */
package app.model6;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

public final class ObjectHolder {
    public final SubTabType wrapped;

    public ObjectHolder(SubTabType subTab) {
        // No null check is made here. A null subTab is stored and later makes hashCode throw
        // NullPointerException.
        this.wrapped = subTab;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectHolder)) {
            return false;
        }
        // Compares wrapped by reference, so two holders are equal only when they hold the same
        // SubTabType constant.
        return this.wrapped == ((ObjectHolder) obj).wrapped;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // decode the obfuscated prefix character by character
        char[] chars = new char[29];
        for (int i = 0; i < 29; i++) {
            int charAt = "QemrGlerkiWyfXefIzirx,wyfXefA".charAt(i);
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
        // append(Object) goes through String.valueOf, so a null wrapped prints as "null" here
        // instead of throwing.
        return builder.append(this.wrapped).append(')').toString();
    }
}
