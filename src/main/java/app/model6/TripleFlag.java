/*
 * Immutable group of a count and two flags. equals checks count, then active, then visible, and
 * hashCode folds the three in that order with factor 31.
 */
package app.model6;

import app.room.query.BoolFormatter;

import app.strings.ReviewConfig;

public final class TripleFlag {
    public final boolean active;
    public final int count;
    public final boolean visible;

    public TripleFlag(int count, boolean active, boolean visible) {
        this.count = count;
        this.active = active;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripleFlag)) {
            return false;
        }
        TripleFlag tripleFlag = (TripleFlag) obj;
        if (this.count != tripleFlag.count) {
            return false;
        }
        if (this.active != tripleFlag.active) {
            return false;
        }
        return this.visible == tripleFlag.visible;
    }

    @Override
    public final int hashCode() {
        // Example: count 1, active true and visible false give (31 + 1231) * 31 + 1237 = 40359.
        return (this.count * 31 + (this.active ? 1231 : 1237)) * 31 + (this.visible ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The text is built field by field: a prefix, then count, active and visible with
        // separators, then ')'.
        builder.append(ReviewConfig.decodeString("QemrXefWipigxihIzirx,tswmxmsrA"));
        numformat.IntAppender.appendInt(builder, this.count, "0 mwRiihViuyiwxGsrjmkA");
        format.BoolAppender.appendBool(builder, this.active, "0 mwTvskveqqexmgGlerkiA");
        return BoolFormatter.appendAndClose(builder, this.visible, ')');
    }
}
