/*
 * Position is a mutable value holder with a fixed start, a movable end and two flags; it is
 * compared and hashed on all four fields and printed as a labelled string.
 */
package app.live.room2;

import append.BooleanAppender;

import app.room.query.BoolFormatter;

import app.strings.ReviewConfig;

import unnamed.LogHelper;

public final class Position {
    public final long start;
    public long end;
    public boolean hasMore;
    public boolean locked;

    public Position() {
        // Mask 15 has bit 0 set, so the default instance starts at 0 whatever start value is
        // passed.
        this(0L, 15);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Position)) {
            return false;
        }
        Position position = (Position) other;
        // All four fields take part, so two positions stop being equal as soon as end or a flag is
        // changed on one of them.
        return this.start == position.start && this.end == position.end && this.hasMore == position.hasMore && this.locked == position.locked;
    }

    @Override
    public final int hashCode() {
        long start = this.start;
        long end = this.end;
        // Each long is folded into an int by XOR with its upper 32 bits and mixed with multiplier
        // 31; each boolean contributes 1231 or 1237, matching Boolean.hashCode. Because end and
        // the flags are mutable, the hash changes when they do.
        return (((int) (start ^ start >>> 32) * 31 + (int) (end >>> 32 ^ end)) * 31 + (this.hasMore ? 1231 : 1237)) * 31
                + (this.locked ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decodeString("[eppTmgPsehWxexyw,wxevxXmqiA"));
        LogHelper.appendLongAndString(builder, this.start, "0 irhXmqiA");
        LogHelper.appendLongAndString(builder, this.end, "0 mwPsehihA");
        BooleanAppender.appendBooleanAndString(builder, this.hasMore, "0 mwJvsqRixA");
        // locked is appended last, and BoolFormatter receives the closing ')' and produces the
        // returned string.
        return BoolFormatter.formatBoolean(builder, this.locked, ')');
    }

    public Position(long start, int mask) {
        // Bit 0 of the mask selects the default start value
        this.start = (mask & 1) != 0 ? 0L : start;
        // end and both flags always begin at zero or false; only start depends on the arguments.
        this.end = 0L;
        this.hasMore = false;
        this.locked = false;
    }
}
