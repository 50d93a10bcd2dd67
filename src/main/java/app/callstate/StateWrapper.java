/*
 * Wraps one CallEndReason so it can be compared, hashed and printed as a value. Its text form is a
 * fixed prefix followed by the state and a closing parenthesis.
 */
package app.callstate;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

import app.bootstrap2.CallEndReason;

public final class StateWrapper {
    public final CallEndReason state;

    public StateWrapper(CallEndReason value) {
        this.state = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateWrapper)) return false;
        StateWrapper wrapper = (StateWrapper) other;
        // Uses == rather than equals, so only the same CallEndReason instance matches. Two null
        // states also count as equal, which agrees with hashCode giving 0 for null.
        return this.state == wrapper.state;
    }

    @Override
    public final int hashCode() {
        return this.state == null ? 0 : this.state.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        char[] chars = new char[31];
        // Printable characters (33 to 127) go through DB.hW and are wrapped into 0..93 before 33
        // is added back. Any other character is copied unchanged.
        for (int i = 0; i < 31; i++) {
            int ch = "TekiJmrmwlMrjs,geppJmrmwlWgiriA".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        CharArrayAppender.appendChars(chars, sb);
        return sb
            .append(this.state)
            .append(')')
            .toString();
    }
}
