/*
 * Marker interface whose only shown implementation, BoolFlag, wraps one boolean with value-based
 * equality, hashing and a text form.
 */
package app.evnotor;

import Builders.CharArrayAppender;

import app.room.query.BoolFormatter;

import androidx.appcompat.widget.DB;

public interface Flags {

    final class BoolFlag implements Flags { public final boolean value;
        public BoolFlag(boolean z) { this.value = z; }
        @Override public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof BoolFlag)) return false;
            return this.value == ((BoolFlag) obj).value;
        }
        /**
         * Uses the same constants as Boolean.hashCode, so true gives 1231 and false gives 1237,
         * which keeps hashing consistent with equals.
         */
        @Override public final int hashCode() { return this.value ? 1231 : 1237; }
        @Override public final String toString() {
            StringBuilder sb = new StringBuilder();
            // Builds a 17-character prefix: characters in 33..127 are remapped through DB.hW, with
            // a negative result wrapped by 94, and others are copied.
            char[] chars = new char[77 - 60];
            int i = 0;
            while (i < 77 - 60) {
                int c = "Hmwqmww,lewEyhmxA".charAt(i);
                if (c <= 127) { if (c >= 33) { int shifted = DB.hW(c, 33, 4, 94); if (shifted < 0) { shifted += 94; } c = shifted + 33; } }
                chars[i] = (char) c;
                i++;
            }
            CharArrayAppender.appendTo(chars, sb);
            // The prefix, the value and a closing parenthesis go to BoolFormatter.appendAndBuild,
            // whose result is returned.
            return BoolFormatter.appendAndBuild(sb, this.value, ')');
        }
    }
}
