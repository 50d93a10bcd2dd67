package app.text.span2;

import android.text.SpannableStringBuilder;

public final class SpanTextBuilder extends SpannableStringBuilder {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    public static final class Factory {

        /**
         * Creates a segment with an empty pending string and a fresh builder.
         */
        public static Segment create() {
            // The builder starts empty and pending is a zero-length string, never null.
            Segment segment = new Segment();
            char[] chars = new char[0];
            String empty = new String(chars);
            segment.pending = new StyledString(empty);
            segment.builder = new SpanTextBuilder();
            return segment;
        }
    }

    /**
     * Collects styled strings segment by segment into a {@link SpanTextBuilder}.
     */
    public static final class Segment {
        public SpanTextBuilder builder;
        public StyledString pending;

        public final void startSegment(CharSequence text) {
            // Commits the previous segment before it is replaced.
            flush();
            pending = new StyledString(text);
        }

        // Appends the pending segment to the builder unless it is empty.
        public final void flush() {
            // Skips empty text, so the empty segment from create adds nothing.
            if (pending.length() != 0) {
                builder.append(pending);
            }
        }
    }
}
