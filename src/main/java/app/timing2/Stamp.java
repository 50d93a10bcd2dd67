/*
 * Immutable pair of a long time and an AnchorStatus payload, with equality, hashing and toString
 * over both.
 */
package app.timing2;

import app.strings.ReviewConfig;

import unnamed.LongAppender;

public final class Stamp {
    public final AnchorStatus payload;
    public final long time;

    public Stamp() {
        this(0L, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Stamp) {
            final Stamp that = (Stamp)other;
            if (time != that.time) {
                return false;
            }
            // payload is compared by reference, so two Stamps whose payloads are distinct objects
            // are unequal even when those objects are equal.
            return payload == that.payload;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null payload adds 0: time 2 with no payload hashes to 62.
        return (int)(this.time ^ this.time >>> 32) * 31 + (this.payload == null ? 0 : this.payload.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decodeString("TvmzexiVssqTivqmwwmsrYthexi,ymhA"));
        LongAppender.appendLongAndString(sb, time, "0 tivqmwwmsrA");
        // StringBuilder.append writes null for a null payload, so the no-arg instance still
        // prints.
        sb.append(payload);
        sb.append(')'); 
        return sb.toString();
    }

    public Stamp(long time, AnchorStatus payload) {
        this.time = time;
        this.payload = payload;
    }
}
