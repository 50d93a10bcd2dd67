/*
 * Immutable pair of two ints that compares both fields, hashes them as first * 31 + second, and
 * renders them in a labeled text form.
 */
package app.model6;

import app.strings.ReviewConfig;

import format.IntFormatter;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) obj;
        if (this.first != intPair.first) {
            return false;
        }
        return this.second == intPair.second;
    }

    @Override
    public final int hashCode() {
        // Example: (1, 2) hashes to 33, as does (0, 33); equals still tells such pairs apart by
        // checking both fields.
        return (this.first * 31) + this.second;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decodeString("W{mxglXefIzirx,mrhi|A"));
        numformat.IntAppender.appendInt(builder, this.first, "0 xefReqiViwMhA");
        return IntFormatter.appendAndClose(builder, this.second, ')');
    }
}
