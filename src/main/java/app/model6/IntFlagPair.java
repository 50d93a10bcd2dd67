/*
 * Immutable pair of an int level and a boolean enabled flag. equals checks level first, then the
 * flag, and hashCode and toString use the same two fields.
 */
package app.model6;

import app.room.query.BoolFormatter;

import app.strings.ReviewConfig;

public final class IntFlagPair {
    public final boolean enabled;
    public final int level;

    public IntFlagPair(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntFlagPair)) {
            return false;
        }
        IntFlagPair intFlagPair = (IntFlagPair) obj;
        if (this.level != intFlagPair.level) {
            return false;
        }
        return this.enabled == intFlagPair.enabled;
    }

    @Override
    public final int hashCode() {
        // Example: level 2 and enabled true give 2 * 31 + 1231 = 1293.
        return (this.level * 31) + (this.enabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The text is a prefix, then the level with a separator via IntAppender, then the flag and
        // ')'.
        builder.append(ReviewConfig.decodeString("GlexPmwxQiryWls{Izirx,mrhi|A"));
        numformat.IntAppender.appendInt(builder, this.level, "0 mwZmwmfpiA");
        return BoolFormatter.appendAndClose(builder, this.enabled, ')');
    }
}
