/*
 * Supplies a buffer size through a single method, with two ready-made answers. One is a fixed size
 * of 3 with value equality and its own string form; the other is a shared unbounded instance that
 * reports Integer.MAX_VALUE.
 */
package app.items;

import Builders.CharArrayAppender;

import FormatUtil.MessageBuilder2;

import androidx.appcompat.widget.DB;

public interface BufferSizeProvider {
    int getBuffer();

    final class FixedBufferSize implements BufferSizeProvider {
        public final int bufferSize;

        public FixedBufferSize() {
            // The no-argument constructor is the only constructor and always sets 3, so all
            // instances are equal to one another and all hash to 3.
            this.bufferSize = 3;
        }

        @Override
        public final int getBuffer() {
            return bufferSize;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FixedBufferSize)) return false;
            return bufferSize == ((FixedBufferSize) other).bufferSize;
        }

        @Override
        public final int hashCode() {
            return bufferSize;
        }

        @Override
        public final String toString() {
            // The name prefix is built at run time from an 18-character string: each character in
            // the 33..126 range goes through DB.hW and is wrapped back into that range. The size
            // and a closing parenthesis are then appended.
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[18];
            for (int i = 0; i < 18; i++) {
                int c = "HvstSphiwx,fyjjivA".charAt(i);
                // Shift printable ASCII characters within the 33..126 range
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        // Adding 94 brings a negative result back into 0..93 before 33 is added.
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            CharArrayAppender.appendChars(chars, builder);
            return MessageBuilder2.appendWithSuffix(builder, bufferSize, ')');
        }
    }

    final class UnboundedBufferSize implements BufferSizeProvider {

        public static final UnboundedBufferSize INSTANCE = new UnboundedBufferSize();

        @Override
        public final int getBuffer() {
            // Reports the largest int value, so any comparison of a size against this limit
            // passes.
            return Integer.MAX_VALUE;
        }
    }

}
