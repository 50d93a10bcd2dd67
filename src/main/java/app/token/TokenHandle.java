/*
 * Wraps a TokenState so it can be compared, hashed and printed; the no-arg constructor defaults to
 * IM_FREE_TIMES_EXHAUSTED_NONE.
 */
package app.token;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

public final class TokenHandle {
    public final TokenState value;

    public TokenHandle(TokenState value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two handles are equal only when they hold the very same TokenState reference.
        return !(obj instanceof TokenHandle) ? false : (value == ((TokenHandle)obj).value);
    }

    @Override
    public int hashCode() {
        // Hashes the wrapped value, which is consistent with the reference equality in equals;
        // value must be non-null or this throws NullPointerException.
        return value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = new char[44];
        for (int i = 0; i < 44; i++) {
            int ch = "KixGlexHixempGsrjmkVwt,jviicxmqiwci|leywxihA".charAt(i);
            // Builds the 44-character label prefix: codes 33 to 127 pass through DB.hW, negative
            // results are raised by 94, then 33 is added; other codes are kept unchanged.
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        CharArrayAppender.appendChars(chars, stringBuilder);
        stringBuilder.append(this.value);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public TokenHandle() {
        TokenState appState = TokenState.IM_FREE_TIMES_EXHAUSTED_NONE;
        this.value = appState;
    }
}
