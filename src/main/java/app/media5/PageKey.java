/*
 * Immutable key made of a row, a column and an expanded flag, with equals, hashCode and toString
 * all defined over the three fields, so keys with equal fields hash alike and can serve in
 * hash-based collections.
 */
package app.media5;

import app.room.query.BoolFormatter;
import app.strings.ReviewConfig;

import unnamed.StringHelper;

public final class PageKey {

    public final int row;

    public final int column;

    public final boolean expanded;

    public PageKey(int row, int column, boolean expanded) {
        this.row = row;
        this.column = column;
        this.expanded = expanded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageKey)) {
            return false;
        }
        PageKey cardKey = (PageKey) obj;
        if (this.row != cardKey.row) {
            return false;
        }
        if (this.column != cardKey.column) {
            return false;
        }
        if (this.expanded != cardKey.expanded) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme plus the Boolean hashes 1231 and 1237; for row 1, column
        // 2, expanded true: (1*31+2)*31 + 1231 = 1023 + 1231 = 2254. Large rows wrap silently in
        // int arithmetic.
        return (((this.row * 31) + this.column) * 31) + (this.expanded ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The text is assembled through ReviewConfig.decode, StringHelper.appendIndexed and
        // BoolFormatter.appendAndBuild, with ')' passed as the last argument.
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decode("PsgepUyiv}Teki,pmqmxA"));
        StringHelper.appendIndexed(sb, this.row, "0 ryqA");
        StringHelper.appendIndexed(sb, this.column, "0 lewQsviA");
        return BoolFormatter.appendAndBuild(sb, this.expanded, ')');
    }
}
