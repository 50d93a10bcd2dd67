/*
 * Immutable value holding two ints, flags and count, and two longs, start and end, with value
 * equality, matching hashing and a readable toString.
 */
package app.timing2;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import unnamed.LongAppender;
import unnamed.MessageBuilder;

public final class Range2 {
    public final int flags;
    public final int count;

    public final long start;
    public final long end;

    public Range2() {
        this(0, 0, 0L, 0L);
    }

    /**
     * Equal only when start, count, end and flags all match, checked in that order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Range2) {
            final Range2 that = (Range2)(Object)other;
            if (start != that.start) {
                return false;
            } else if (count != that.count) {
                return false;
            } else if (end != that.end) {
                return false;
            }
            return flags == that.flags;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each long is folded by XORing its high and low 32 bits; for example, start 1, count 2,
        // end 0 and flags 0 give 1, then 33, then 1023, then 31713.
        return (((int)(this.start ^ this.start >>> 32) * 31 + this.count) * 31 + (int)(this.end >>> 32 ^ this.end)) * 31 + this.flags;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decodeString("JyrKeqiViwypx,{mrivA"));
        LongAppender.appendLongAndString(sb, start, "0 {mrivViwypxA");
        MessageBuilder.appendIndexed(sb, this.count, "0 pswivA");
        LongAppender.appendLongAndString(sb, end, "0 pswivViwypxA");
        return MessageBuilder2.appendAndBuild(sb, flags, ')');
    }

    /**
     * Arguments arrive as count, flags, start, end, which differs from the field order, so callers
     * must pass them in this order.
     */
    public Range2(int count, int flags, long start, long end) {
        this.flags = flags;
        this.count = count;
        this.start = start;
        this.end = end;
    }
}
